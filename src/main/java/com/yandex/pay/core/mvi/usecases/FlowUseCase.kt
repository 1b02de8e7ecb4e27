/*
 * Runs a flow built by a subclass, with its upstream moved to the given dispatcher while
 * collection stays in the caller's context.
 */
package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

public abstract class FlowUseCase<TParams : Any, TResult : Any>(
    private val dispatcher: CoroutineDispatcher,
) : IFlowUseCase<TParams, TResult> {

    override fun execute(params: TParams): Flow<TResult> {
        return run(params).flowOn(dispatcher)
    }

    public abstract fun run(params: TParams): Flow<TResult>
}
