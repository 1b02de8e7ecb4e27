/*
 * Takes any Result, success or failure, so both outcomes are logged together with the measured
 * duration.
 */
package com.yandex.pay.core.network.logger

import com.yandex.pay.core.network.request.Request
import kotlin.time.Duration

/**
 * Told of each finished request with its result and how long it took.
 */
internal interface RequestsLogger {
    fun log(request: Request, responseResult: Result<*>, requestDuration: Duration)
}
