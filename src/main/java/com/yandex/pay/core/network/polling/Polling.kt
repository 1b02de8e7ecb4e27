/*
 * Calls a suspend function again and again until nextStep returns Done, waiting a fixed interval
 * between calls, and fails once the time since the start mark passes the timeout.
 */
package com.yandex.pay.core.network.polling

import com.yandex.pay.core.network.models.time.TimeMark
import kotlinx.coroutines.delay

internal class Polling<T>(
    private val pollFunc: suspend () -> T,
    private val nextStep: suspend (T) -> PollingStep,
    private val pollingOptions: PollingOptions,
    private val startTimeMark: TimeMark
) {

    /**
     * runCatching turns the timeout and any exception from the callbacks into a failed Result.
     */
    suspend fun poll(): Result<T> = runCatching { poll(0) }

    private suspend fun poll(retryCounter: Int): T {
        val result = pollFunc()
        return when (nextStep(result)) {
            PollingStep.Retry -> retry(retryCounter + 1)
            PollingStep.Done -> result
        }
    }

    private suspend fun retry(retryCounter: Int): T {
        // This is checked only before each wait, so the first call always runs.
        if (startTimeMark.elapsedNow() > pollingOptions.timeout) {
            throw PollingException("Timeout reached")
        }
        delay(pollingOptions.nextInterval)
        return poll(retryCounter)
    }
}
