/*
 * Sends analytics events and RtmError errors, each with base parameters, and unhandled exceptions
 * without them.
 */
package com.yandex.pay.core.analytics.api

import com.yandex.pay.core.analytics.api.errors.RtmError

public interface MetricaReporter {
    public fun sendEvent(event: Event, baseParams: Map<String, String>)

    public fun sendError(error: RtmError, baseParams: Map<String, String>)

    public fun sendUnhandledException(exception: Throwable)
}
