/*
 * Lets parameterless flow use cases be started without passing Unit.
 */
package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.flow.Flow

public fun <T : Any> IFlowUseCase<Unit, T>.execute(): Flow<T> = execute(Unit)
