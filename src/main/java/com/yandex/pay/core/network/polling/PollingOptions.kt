/*
 * Sets the wait between polling attempts and the total time allowed, measured from the start.
 */
package com.yandex.pay.core.network.polling

import kotlin.time.Duration

internal data class PollingOptions(
    val nextInterval: Duration,
    val timeout: Duration
)
