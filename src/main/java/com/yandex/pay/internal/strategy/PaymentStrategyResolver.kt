package com.yandex.pay.internal.strategy

import android.content.Context
import com.yandex.pay.PaymentData
import com.yandex.pay.YPayContractParams
import com.yandex.pay.data.redirection.models.RedirectionConfigData
import com.yandex.pay.data.redirection.models.RedirectionStrategy
import com.yandex.pay.internal.strategy.accountmanager.AccountManagerStrategyProvider
import com.yandex.pay.internal.strategy.chrome.ChromeTabStrategyProvider
import com.yandex.pay.internal.strategy.error.ErrorResultStrategy
import com.yandex.pay.internal.strategy.yandex.NativeStrategyProvider

/**
 * Resolve strategy to use
 */
internal class PaymentStrategyResolver(
    private val context: Context,
    private val redirectionConfigData: RedirectionConfigData?
) {

    /**
     * Determine strategy for client route
     *
     * Host apps are tried in their configured order; the first one that yields a strategy wins.
     * Otherwise Chrome tabs are used unless they are disabled by the config.
     */
    fun getSupportedPaymentStrategy(
        input: YPayContractParams
    ): PaymentStrategy {

        // Only the URL flow can be redirected; any other payment data goes straight to the error
        // screen.
        if (input.paymentData !is PaymentData.PaymentUrlFlowData) {
            return ErrorResultStrategy()
        }

        // Take data from backend in priority
        // If config cannot be found, open ChromeTabs

        if (redirectionConfigData != null) {
            // Lazy so the package manager is queried only when the config actually lists a host of
            // this type, and at most once per call.
            val accountManagerStrategyProvider = lazy {
                AccountManagerStrategyProvider(context)
            }

            val nativeStrategyProvider = lazy {
                NativeStrategyProvider(context, redirectionConfigData.requiredFeatureFlags)
            }

            // The list index is passed as priority, so earlier entries in the backend config rank
            // higher.
            redirectionConfigData.hostApps.forEachIndexed { index, hostApp ->
                when (hostApp.redirectionStrategy) {
                    RedirectionStrategy.NATIVE -> {
                        nativeStrategyProvider.value.getStrategy(
                            priority = index,
                            requiredHostApp = hostApp,
                        )?.let { strategy ->
                            return strategy
                        }
                    }

                    RedirectionStrategy.AM -> {
                        accountManagerStrategyProvider.value.getStrategy(
                            priority = index,
                            requiredHostApp = hostApp
                        )?.let { strategy ->
                            return@getSupportedPaymentStrategy strategy
                        }
                    }

                    // Unknown strategies are skipped rather than failing, so the next host app can
                    // still be tried.
                    RedirectionStrategy.UNKNOWN -> {
                        // do nothing
                    }
                }
            }
        }

        // open chrome tabs
        return if (redirectionConfigData?.chromeTabEnabled != false) {
            // Chrome tabs are used when there is no config or the flag is not false; if no tab
            // strategy resolves, the error screen is shown.
            ChromeTabStrategyProvider(context).getStrategy() ?: ErrorResultStrategy()
        } else ErrorResultStrategy()
    }
}
