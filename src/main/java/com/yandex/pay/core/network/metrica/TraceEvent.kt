/*
 * Event describing one timed block. Its name is built from the trace name, and its parameters give
 * the start, end, duration and outcome as strings.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.Event

internal class TraceEvent(
    traceName: String,
    begTime: Long,
    endTime: Long,
    success: Boolean
) : Event() {
    override val name: String = "trace_event_$traceName"

    override val description: String = "Информация о трейсинге определенного флоу"

    override val additionalParams: Map<String, String> = mapOf(
        "trace_start" to begTime.toString(),
        "trace_end" to endTime.toString(),
        "trace_total" to (endTime - begTime).toString(),
        "trace_success" to success.toString()
    )
}
