/*
 * Builds session ids from the merchant id, a random eight-character postfix and the current
 * markNow() value, joined by dots.
 */
package com.yandex.pay.data.session

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.utils.markNow

internal class SessionIdGenerator(val merchantData: MerchantData) {

    private fun generateRandomPostfix(): String {
        // Alphabet of 62 letters and digits; each postfix character is drawn from it
        // independently.
        val random = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..POSTFIX_SIZE)
            .map { random.random() }
            .joinToString("")
    }

    fun generateSessionId(): SessionId {
        return SessionId("${merchantData.id.value}.${generateRandomPostfix()}.${markNow().value}")
    }

    private companion object {
        private const val POSTFIX_SIZE = 8
    }
}
