/*
 * Describes redirect analytics events as a name, a parameter map and a description, extending
 * Event.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

internal open class RedirectEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : Event() {
    /**
     * Carries the order token under order_token and, unlike its base class, also implements
     * Signal.
     */
    data class PayIntentStart(
        val orderToken: String
    ) : RedirectEvent(
        name = "pay_intent_start",
        additionalParams = mapOf(
            "order_token" to orderToken,
        ),
        description = "Платежный контракт вызван"
    ), Signal
}
