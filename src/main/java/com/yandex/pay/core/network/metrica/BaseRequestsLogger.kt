/*
 * Turns each finished network request into analytics data. A successful result becomes a named
 * event with timing parameters sent through Metrica.send, and a failed one becomes an
 * RtmError.Network sent through Metrica.sendError. log is the only entry point: it reads the
 * Result and hands off to one of the two private senders. Error details are taken from whichever
 * holder interfaces the throwable implements.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.network.exceptions.NetworkCodeHolder
import com.yandex.pay.core.network.exceptions.NetworkCommonHolder
import com.yandex.pay.core.network.exceptions.NetworkRequestIdHolder
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.request.Request
import kotlin.time.Duration

internal class BaseRequestsLogger(
    private val metrica: Metrica
) : RequestsLogger {

    private fun createEventParams(request: Request, requestDuration: Duration): Map<String, String> {
        // The timestamp is read when log runs, not when the request started.
        val timestamp = System.currentTimeMillis()
        return mapOf(
            EVENT_NAME_KEY to request.requestName,
            TIMESTAMP_KEY to timestamp.toString(),
            TIME_SPAN_KEY to requestDuration.inWholeMilliseconds.toString()
        )
    }

    private fun sendErrorEvent(
        request: Request,
        requestDuration: Duration,
        error: Throwable
    ) {
        val requestName = request.requestName

        // Each value stays null unless the error implements the matching holder interface. A
        // single error may fill several of them.
        val code = (error as? NetworkCodeHolder)?.code
        val details = (error as? NetworkCommonHolder)?.details
        val requestId = (error as? NetworkRequestIdHolder)?.requestId

        val rtmError = RtmError.Network(requestName, requestDuration, code, details, requestId, error)
        metrica.sendError(rtmError)
    }

    private fun sendSuccessEvent(request: Request, requestDuration: Duration) {
        // A request named "pay" gives the event name "network_pay".
        val eventName = EVENT_PREFIX + request.requestName
        val params = createEventParams(request, requestDuration)

        metrica.send(RequestEvent(eventName, params))
    }

    override fun log(request: Request, responseResult: Result<*>, requestDuration: Duration) {
        // A Result is either a success or a failure, so each call sends exactly one of the two
        // kinds of report.
        if (responseResult.isSuccess) {
            sendSuccessEvent(request, requestDuration)
        }

        responseResult.exceptionOrNull()?.let {
            sendErrorEvent(request, requestDuration, it)
        }
    }

    companion object {
        private const val EVENT_PREFIX = "network_"

        private const val EVENT_NAME_KEY = "event_name"
        private const val TIMESTAMP_KEY = "timestamp"
        private const val TIME_SPAN_KEY = "time_span"
    }
}
