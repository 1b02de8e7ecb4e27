/*
 * Runs a two-argument suspending operation on the dispatcher given at construction: callers call
 * execute, and subclasses supply run.
 */
package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

public abstract class UseCaseTwoParams<in TParam1, in TParam2, out TResult: Any> constructor(
    private val dispatcher: CoroutineDispatcher
) {
    public suspend fun execute(
        firstParam: TParam1,
        secondParam: TParam2,
    ): TResult = withContext(dispatcher) { run(firstParam, secondParam) }

    public abstract suspend fun run(firstParam: TParam1, secondParam: TParam2): TResult
}
