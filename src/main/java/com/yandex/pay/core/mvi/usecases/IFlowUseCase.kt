/*
 * Contract for use cases that return a Flow of results for given parameters.
 */
package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.flow.Flow

public interface IFlowUseCase<TParams : Any, TResult : Any> {

    public fun execute(params: TParams): Flow<TResult>
}
