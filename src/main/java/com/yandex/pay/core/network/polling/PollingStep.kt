/*
 * Returned by the nextStep callback to choose between polling again and stopping with the current
 * result.
 */
package com.yandex.pay.core.network.polling

internal enum class PollingStep {
    Retry,
    Done
}
