/*
 * Clears payment sessions, either one session by its key or all of them at once.
 */
package com.yandex.pay.data.session

import com.yandex.pay.PaymentSessionKey

internal interface PaymentSessionController {
    fun clearAllSessions()

    fun clearSession(sessionKey: PaymentSessionKey)
}
