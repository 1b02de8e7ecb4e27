/*
 * Lets parameterless use cases run without passing Unit explicitly.
 */
package com.yandex.pay.core.mvi.usecases

public suspend inline fun <T : Any> IUseCase<Unit, T>.execute(): T = execute(Unit)
