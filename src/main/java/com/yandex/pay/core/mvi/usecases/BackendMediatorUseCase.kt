/*
 * Adapts a backend use case to the IUseCase interface by forwarding each call's parameters and
 * returning its Result unchanged.
 */
package com.yandex.pay.core.mvi.usecases

public abstract class BackendMediatorUseCase<TParams : Any, TResult : Any>(
    private val backendUseCase: BackendUseCase<TParams, *, *, TResult>
) : IUseCase<TParams, Result<TResult>> {
    override suspend fun execute(params: TParams): Result<TResult> {
        return backendUseCase.execute(params)
    }
}
