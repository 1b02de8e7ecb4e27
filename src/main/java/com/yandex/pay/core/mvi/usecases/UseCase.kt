/*
 * Runs a subclass's suspending work on the dispatcher passed in, then resumes the caller in its
 * own context with the result.
 */
package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public abstract class UseCase<TParams : Any, TResult>(
    private val dispatcher: CoroutineDispatcher
) : IUseCase<TParams, TResult> {

    override suspend fun execute(params: TParams): TResult {
        return withContext(dispatcher) { run(params) }
    }

    public abstract suspend fun run(params: TParams): TResult
}
