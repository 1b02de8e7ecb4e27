/*
 * Builds the intent that starts a browser-tab payment and reports which browser was chosen.
 * getStartIntent accepts only URL-flow payment data. It packs the session's result extras, the
 * chosen browser package, a generated applink and the original URL into one intent for
 * ChromeTabPaymentActivity.
 */
package com.yandex.pay.internal.strategy.chrome

import android.content.Context
import android.content.Intent
import com.yandex.pay.PaymentData
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabPaymentActivity
import com.yandex.pay.internal.strategy.chrome.presentation.PaymentUrlFactory
import com.yandex.pay.internal.strategy.error.presentation.ErrorResultActivity
import com.yandex.pay.metrica.StrategySelectionEvent
import com.yandex.pay.sessionComponent

internal class ChromeTabStrategy(
    private val packageName: String,
    private val availablePackagesNames: List<String>,
    private val clientId: String
) : PaymentStrategy() {

    override fun getStartIntent(context: Context, yPayContractParams: YPayContractParams): Intent {
        // Any other payment data type yields an intent to the error activity with no extras.
        val paymentData = yPayContractParams.paymentData as? PaymentData.PaymentUrlFlowData
            ?: return Intent(context, ErrorResultActivity::class.java)

        val paymentSession = yPayContractParams.paymentSession

        val paymentUrl = paymentData.paymentUrl

        val applink = PaymentUrlFactory.createMobSdkApplink(
            clientId = clientId,
            paymentData = paymentData,
            paymentSession = paymentSession
        )

        // Extras of the session's result intent are copied first, so the keys written afterwards
        // override any entries with the same name.
        val resultIntent = paymentSession.sessionComponent().intentFactory
            .createIntent(paymentData, emptySet())

        return Intent(context, ChromeTabPaymentActivity::class.java).apply {
            putExtras(resultIntent)
            putExtra("browser_package_name", packageName)
            putExtra("payment_data", paymentData)
            // payment_url carries the generated applink, while short_url keeps the original
            // payment URL.
            putExtra("payment_url", applink)
            putExtra("short_url", paymentUrl)
            putExtra("env_key", paymentSession.sessionConfig.environment.name)
        }
    }

    override fun toMetricaEvent(): Event {
        return StrategySelectionEvent.ChromeTab(appName = packageName, appsList = availablePackagesNames)
    }
}
