/*
 * Builds the intent that starts a payment through an account-manager host app. The URL-flow
 * payment data becomes a mobile SDK applink, which is then wrapped in an account-manager applink
 * and handed to ChromeTabPaymentActivity along with the host package, the session's intent extras
 * and its environment name. The same host info also feeds the metrica event that records which
 * strategy was chosen.
 */
package com.yandex.pay.internal.strategy.accountmanager

import android.content.Context
import android.content.Intent
import com.yandex.pay.PaymentData
import com.yandex.pay.YPayContractParams
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.accountmanager.utils.AmHostInfo
import com.yandex.pay.internal.strategy.chrome.presentation.ChromeTabPaymentActivity
import com.yandex.pay.internal.strategy.chrome.presentation.PaymentUrlFactory
import com.yandex.pay.internal.strategy.error.presentation.ErrorResultActivity
import com.yandex.pay.metrica.StrategySelectionEvent
import com.yandex.pay.sessionComponent

internal class AccountManagerStrategy(
    private val amHostInfo: AmHostInfo,
    private val availablePackagesNames: List<String>,
    private val clientId: String,
) : PaymentStrategy() {

    override fun getStartIntent(
        context: Context,
        yPayContractParams: YPayContractParams,
    ): Intent {
        // Any payment data other than the URL flow variant falls back to an intent for
        // ErrorResultActivity instead of a payment screen.
        val paymentUrlFlowData = (yPayContractParams.paymentData as? PaymentData.PaymentUrlFlowData)
            ?: return Intent(context, ErrorResultActivity::class.java)
        val session = yPayContractParams.paymentSession
        val paymentUrl = paymentUrlFlowData.paymentUrl
        val mobFlowApplink = PaymentUrlFactory.createMobSdkApplink(
            clientId,
            paymentUrlFlowData,
            session
        )
        // The SDK applink is nested inside the account-manager applink, so payment_url carries the
        // wrapped link while short_url keeps the raw payment URL.
        val amApplink = PaymentUrlFactory.createAmApplink(mobFlowApplink, session)
        val intentParams = session.sessionComponent().intentFactory.createIntent(
            paymentUrlFlowData,
            emptySet()
        )

        return Intent(context, ChromeTabPaymentActivity::class.java).apply {
            putExtras(intentParams)
            // Names the account-manager host package under the browser key, so the tab activity
            // targets that host app.
            putExtra("browser_package_name", amHostInfo.packageName)
            putExtra("payment_data", paymentUrlFlowData)
            putExtra("payment_url", amApplink)
            putExtra("short_url", paymentUrl)

            putExtra(
                "env_key",
                session.sessionConfig.environment.name
            )
        }
    }

    /**
     * appsList reports availablePackagesNames as received, which AccountManagerStrategyProvider
     * always sets to an empty list.
     */
    override fun toMetricaEvent(): Event = StrategySelectionEvent.AccountManager(
        appName = amHostInfo.packageName,
        appsList = availablePackagesNames
    )
}
