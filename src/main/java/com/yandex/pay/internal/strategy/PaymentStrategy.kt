/*
 * Subclasses supply the launch intent and a metrica event. The shared parseResult turns an
 * activity result back into a YPayResult, so every strategy reads results the same way.
 */
package com.yandex.pay.internal.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.core.analytics.api.Event

/**
 * A way to run the payment: the activity to start for it, and how its result is read back.
 */
internal abstract class PaymentStrategy {

    abstract fun getStartIntent(context: Context, yPayContractParams: YPayContractParams): Intent

    abstract fun toMetricaEvent(): Event

    companion object {
        private const val RESULT_KEY = "result_key"
        private const val PERSONALIZATION_TOKEN_KEY = "personalization_token"

        /**
         * RESULT_OK or RESULT_FIRST_USER carry the YPayResult under "result_key"; RESULT_CANCELED is
         * Cancelled; anything else, or a missing result, is a Failure. A personalization token the
         * host app returns goes to [onPersonalizationToken].
         */
        fun parseResult(resultCode: Int, intent: Intent?, onPersonalizationToken: (String) -> Unit): YPayResult {
            // The token is read before the result code is checked, so it reaches the callback even
            // on cancel or failure. A null intent skips the callback.
            intent?.getStringExtra(PERSONALIZATION_TOKEN_KEY)?.let(onPersonalizationToken)
            return when (resultCode) {
                Activity.RESULT_OK, Activity.RESULT_FIRST_USER ->
                    intent?.let { IntentCompat.getParcelableExtra(it, RESULT_KEY, YPayResult::class.java) }
                        ?: YPayResult.Failure("No payment result", null)

                // Cancel maps to Cancelled. Any other code, for example 2, gives a Failure with
                // the message "Unknown result code 2".
                Activity.RESULT_CANCELED -> YPayResult.Cancelled
                else -> YPayResult.Failure("Unknown result code $resultCode", null)
            }
        }
    }
}
