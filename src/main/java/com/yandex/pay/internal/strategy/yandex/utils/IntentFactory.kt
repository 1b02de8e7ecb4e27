/*
 * Builds the Intent that carries a payment session's data as extras. The session key, config and
 * session id are fixed per session when the class is constructed, while the payment data and
 * required feature flags come with each call. The Intent gets no component or action here, only
 * launch flags and extras.
 */
package com.yandex.pay.internal.strategy.yandex.utils

import android.content.Intent
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.models.features.FeatureFlag
import com.yandex.pay.core.network.models.session.SessionId

@SessionScope
internal class IntentFactory(
    private val sessionKey: PaymentSessionKey,
    private val config: BaseConfig,
    private val sessionId: SessionId,
) {

    fun createIntent(paymentData: PaymentData, requiredFeatureFlags: Set<FeatureFlag>): Intent {
        return Intent().apply {
            // Or-ing keeps any flags already set, and together SINGLE_TOP and CLEAR_TOP reuse an
            // existing instance of the target activity instead of stacking a new one.
            flags = flags or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(SESSION_KEY_EXTRA_KEY, sessionKey)
            putExtra(CONFIG_EXTRA_KEY, config)
            putExtra(BOLT_INTERNAL_DEPENDENCIES_EXTRA_KEY, InternalSessionDependencies(sessionId.value))
            putExtra(PAYMENT_DATA_EXTRA_KEY, paymentData)
            putExtra(REQUIRED_FEATURE_FLAGS, FeatureFlag.saveToString(requiredFeatureFlags))
        }
    }

    private companion object {

        private const val SESSION_KEY_EXTRA_KEY = "session_key_extra_key"
        private const val CONFIG_EXTRA_KEY = "config_extra_key"
        private const val BOLT_INTERNAL_DEPENDENCIES_EXTRA_KEY = "bolt_internal_dependencies_extra_key"
        private const val PAYMENT_DATA_EXTRA_KEY = "payment_data_extra_key"
        private const val REQUIRED_FEATURE_FLAGS = "required_feature_flags"
    }
}
