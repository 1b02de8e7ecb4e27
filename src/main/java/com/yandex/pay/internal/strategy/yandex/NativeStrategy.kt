/*
 * Builds the intent that launches an installed Pay host app for a payment. It starts from the
 * host's resolved start intent and adds the session extras, produced by the payment session's
 * intent factory from the payment data and required feature flags. It then adds the client models
 * version, the theme and locale overlays, and an activity-options bundle.
 */
package com.yandex.pay.internal.strategy.yandex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.pay.YPay
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.network.models.features.FeatureFlag
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.yandex.utils.PayHostInfo
import com.yandex.pay.metrica.StrategySelectionEvent
import com.yandex.pay.toPaySession

internal class NativeStrategy(
    private val payHost: PayHostInfo,
    private val availablePackagesNames: List<String>,
    private val requiredFeatureFlags: Set<FeatureFlag>
) : PaymentStrategy() {

    override fun getStartIntent(context: Context, yPayContractParams: YPayContractParams): Intent {
        val component = yPayContractParams.paymentSession.toPaySession()
        val sessionRouter = component.sessionComponent.intentFactory
        // apply modifies the Intent instance held by payHost and returns that same instance.
        val intent = payHost.packageStartIntent.apply {
            putExtras(
                sessionRouter.createIntent(
                    yPayContractParams.paymentData,
                    requiredFeatureFlags
                )
            )
            putExtra("client_models_version", "1.0.0")
            putExtra("theme_overlay", YPay.theme.name)
            putExtra("locale_overlay", YPay.locale.name)
            // This is the extra that androidx StartActivityForResult reads and passes as
            // ActivityOptions when it launches the intent.
            putExtra(
                "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE",
                Bundle().apply {
                    putInt("android.activity.splashScreenStyle", 1) // splash_screen_style_icon
                }
            )
        }

        return intent
    }

    /**
     * NativeStrategyProvider always passes an empty list here, so appsList is empty for strategies
     * built there.
     */
    override fun toMetricaEvent(): Event {
        return StrategySelectionEvent.Native(
            appName = payHost.packageName,
            appsList = availablePackagesNames
        )
    }
}
