/*
 * Contract for suspending use cases; unlike TParams, TResult may be nullable.
 */
package com.yandex.pay.core.mvi.usecases

public interface IUseCase<TParams : Any, TResult> {

    public suspend fun execute(params: TParams): TResult
}
