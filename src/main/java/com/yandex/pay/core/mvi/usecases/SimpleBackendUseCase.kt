/*
 * Specializes the backend use case for calls with no parameters and a Unit request, so subclasses
 * implement only the no-argument performRequest.
 */
package com.yandex.pay.core.mvi.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

public abstract class SimpleBackendUseCase<TResponse : Any, TResult : Any>(
    dispatchers: CoroutineDispatchers
) : BackendUseCase<Unit, TResponse, Unit, TResult>(dispatchers) {

    public override fun transformRequest(params: Unit): Unit = Unit

    public abstract suspend fun performRequest(): Result<TResponse>

    /**
     * Bridges the base class's Unit-request hook to the subclass's no-argument version.
     */
    public override suspend fun performRequest(request: Unit): Result<TResponse> {
        return performRequest()
    }
}
