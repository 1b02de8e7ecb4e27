/*
 * Models payment session lifecycle events, each with a fixed name and description: creation, which
 * records whether the session is internal, and removal.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

internal sealed class SessionEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : Event() {
    /**
     * The flag is sent as the string true or false, and only creation implements Signal.
     */
    data class CreatePaymentSession(
        val isInternalSession: Boolean
    ) : SessionEvent(
        name = "create_payment_session",
        additionalParams = mapOf(
            "is_internal_session" to isInternalSession.toString(),
        ),
        description = "Платежная сессия создана"
    ), Signal

    data object DeletePaymentSession : SessionEvent(
        name = "remove_payment_session",
        description = "Платежная сессия удалена"
    )
}
