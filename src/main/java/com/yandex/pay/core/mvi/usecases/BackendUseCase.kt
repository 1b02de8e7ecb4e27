/*
 * Subclasses supply the three abstract steps, and execute chains them, so a failed performRequest
 * skips transformResponse entirely.
 */
package com.yandex.pay.core.mvi.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext

/**
 * Turns the params into a request, performs it on the io dispatcher and maps a successful response
 * to the result; a failed request's Result is passed on.
 */
public abstract class BackendUseCase<TParams : Any, TResponse : Any, TRequest, TResult : Any>(
    private val dispatchers: CoroutineDispatchers
) : IUseCase<TParams, Result<TResult>> {

    public abstract fun transformRequest(params: TParams): TRequest

    public abstract suspend fun performRequest(request: TRequest): Result<TResponse>

    public abstract fun transformResponse(response: TResponse): TResult

    override suspend fun execute(params: TParams): Result<TResult> = withContext(dispatchers.io) {
        // Both transforms also run on the io dispatcher. Result.map does not catch, so an
        // exception thrown by either transform propagates out of execute instead of becoming a
        // failed Result.
        performRequest(transformRequest(params)).map(::transformResponse)
    }
}
