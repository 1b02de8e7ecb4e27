/*
 * Reads the payment session key from the activity's launching Intent, throwing
 * IllegalStateException when that extra is missing.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.PaymentSessionKey

internal class SessionKeyIntentParser(private val activity: Activity) {

    fun getSessionKey(): PaymentSessionKey {
        return activity.intent.getParcelableExtra(EXTRA_KEY_SESSION_KEY) ?: throw IllegalStateException("no data provided")
    }

    companion object {
        internal const val EXTRA_KEY_SESSION_KEY = "session_key_extra_key"
    }
}
