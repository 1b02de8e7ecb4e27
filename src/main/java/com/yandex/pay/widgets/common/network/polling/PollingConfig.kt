/*
 * Reruns a suspending call that returns a Result until it succeeds or its retries run out, waiting
 * a fixed delay between tries. The builder methods change and return this same config, so call
 * them before start().
 */
package com.yandex.pay.widgets.common.network.polling

import com.yandex.pay.widgets.common.network.exceptions.NetworkException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class PollingConfig<out T>(private val pollingFunc: suspend () -> Result<T>) {

    private companion object {
        @Deprecated("TrustAuth doesn't returns a valid HTTP Error status codes. So we can't understand where " +
                    "real case is located now and is it safe to retry.")
        const val TOO_MANY_REQUESTS_CODE = 429
    }

    private var retryCount = 3
    private var retryDelay = 1.seconds

    /**
     * Config polling function
     *
     * @param count polling retries count, 3 by default
     *
     * @param delay polling timeout, 1s by default
     */
    fun withRetryCount(count: Int) = apply {
        this.retryCount = count
    }

    fun withRetryDelay(delay: Duration) = apply {
        this.retryDelay = delay
    }

    suspend fun start() = performPolling(0)

    /**
     * Stops on a 429 BadCodeException or once attempt reaches retryCount. With count 3,
     * pollingFunc runs at most four times, for attempts 0 to 3.
     */
    private fun Result<*>.continuePolling(attempt: Int): Boolean =
        (exceptionOrNull() as? NetworkException.BadCodeException)?.code != TOO_MANY_REQUESTS_CODE &&
    attempt < retryCount

    private suspend fun performPolling(attempt: Int): Result<T> {
        val result = pollingFunc()

        // A successful result is returned at once, so only failures are retried.
        if (result.isFailure && result.continuePolling(attempt)) {
            delay(retryDelay)
            return performPolling(attempt + 1)
        }
        return result
    }
}
