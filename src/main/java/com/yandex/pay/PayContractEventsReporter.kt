/*
 * Sends payment-flow metrica events for a session: the order token found for a payment URL, a
 * failed redirection config load, the redirection result and the chosen payment strategy. Each
 * method does nothing when metrica is null. Only the order-token report does network work, and it
 * is launched in the app-level coroutine scope so the caller does not wait for it.
 */
package com.yandex.pay

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.data.network.pay.PayApi
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoDto
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.metrica.RedirectEvent
import com.yandex.pay.metrica.toRedirectionMetricaEvent
import kotlinx.coroutines.launch

@SessionScope
internal class PayContractEventsReporter(
    private val payApi: PayApi,
    private val metrica: Metrica?,
    private val scopes: CoroutineScopes,
) {

    /**
     * Resolves the order token of [paymentUrl] and reports the start of the pay intent.
     */
    fun reportOrderToken(paymentUrl: String) {
        scopes.appScope.launch {
            // A missing meta info is reported with an empty order token.
            val meta = PaymentUrlMetaInfoDto(paymentUrl).let {
                payApi.getPaymentUrlMetaInfo(it)
            }
            metrica?.send(RedirectEvent.PayIntentStart(meta?.orderToken.orEmpty()))
        }
    }

    fun reportRedirectionConfigFailure() {
        // Reported as a logic error under a fixed name rather than as a typed event.
        metrica?.reportLogicError("RedirectionConfigLoadFailure")
    }

    fun reportRedirectionResult(result: YPayResult) {
        metrica?.send(result.toRedirectionMetricaEvent())
    }

    fun reportSelectedStrategy(strategy: PaymentStrategy) {
        metrica?.send(strategy.toMetricaEvent())
    }
}
