/*
 * Starts the clock at the moment of the call, runs one polling loop and returns the final result
 * or any failure as a Result.
 */
@file:JvmName("PollingKt")

package com.yandex.pay.core.network.polling

import com.yandex.pay.core.network.utils.markNow

internal suspend fun <T> startPolling(
    pollFunc: suspend () -> T,
    nextStep: suspend (T) -> PollingStep,
    options: PollingOptions
): Result<T> = Polling(
    pollFunc = pollFunc,
    nextStep = nextStep,
    pollingOptions = options,
    startTimeMark = markNow(),
).poll()
