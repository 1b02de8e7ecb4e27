/*
 * Base for analytics sinks: subclasses supply send for events and sendError for errors. Every
 * helper except reportTraceEvent wraps its arguments in an RtmError variant and passes it to
 * sendError. reportTraceEvent can emit both an error and an event.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.errors.RtmError

abstract class Metrica {

    abstract fun send(event: Event)

    abstract fun sendError(rtmError: RtmError)

    /**
     * This is a member extension, so it can only be called with a Metrica in scope. A null value
     * leaves the map unchanged.
     */
    fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
        if (value != null) {
            put(key, value)
        }
    }

    fun reportBankSdkError(event: Event) {
        sendError(
            RtmError.BankSdkError(
                name = event.name,
                additional = event.additionalParams,
            )
        )
    }

    fun reportException(
        throwable: Throwable,
        details: String? = null,
        additional: Any? = null
    ) {
        sendError(
            RtmError.Exception(
                throwable = throwable,
                details = details,
                additional = additional
            )
        )
    }

    fun reportLogicError(details: String) {
        sendError(RtmError.Logic(details = details))
    }

    // Runs the block, reports a failure if it throws and always sends a trace event with its timing.
    suspend fun <T> reportTraceEvent(traceName: String, block: suspend () -> T): T {
        val begTime = System.currentTimeMillis()
        // success stays false whenever block throws, so the finally step reports a failed trace.
        var success = false
        return try {
            block().also {
                success = true
            }
        } catch (th: Throwable) {
            // The trace name is passed as additional data. The original throwable is rethrown so
            // the caller sees the failure unchanged.
            reportException(th, "Trace failed", traceName)
            throw th
        } finally {
            val endTime = System.currentTimeMillis()
            // On failure this runs after reportException, so the error is sent before the trace
            // event. A start of 1000 and an end of 1250 give a total of 250.
            send(TraceEvent(traceName, begTime, endTime, success))
        }
    }

    fun reportTransactionError(
        details: String,
        exception: Throwable? = null,
        additional: Any? = null,
    ) {
        sendError(
            RtmError.Transaction(
                exception = exception,
                details = details,
                additional = additional,
            )
        )
    }
}
