/*
 * Reports the outcome of a redirection as one fixed event named redirection_result. The three
 * singleton subtypes differ only in their type parameter, which is set to Success, Cancelled or
 * Error.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

/**
 * Every subtype implements Signal through this base class and keeps the default empty description.
 */
internal sealed class RedirectionResultEvent(
    override val name: String = EVENT_NAME,
    override val description: String = "",
    override val additionalParams: Map<String, String>
) : Event(), Signal {

    companion object {
        private const val EVENT_NAME = "redirection_result"
        private const val EVENT_TYPE = "type"
    }

    data object Success : RedirectionResultEvent(
        additionalParams = mapOf(
            EVENT_TYPE to "Success"
        )
    )

    data object Cancelled : RedirectionResultEvent(
        additionalParams = mapOf(
            EVENT_TYPE to "Cancelled"
        )
    )

    data object Error : RedirectionResultEvent(
        additionalParams = mapOf(
            EVENT_TYPE to "Error"
        )
    )
}
