/*
 * Declares the analytics events for this payment flow: opening a Chrome tab or the account
 * manager, receiving a redirect id, and returning to the app; each passes a fixed name and
 * description to Event and also implements Signal.
 */
package com.yandex.pay.internal.strategy.chrome.analytics.events

import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.Signal

/**
 * additionalParams defaults to an empty map, so both data objects send no parameters.
 */
internal sealed class WebStrategyEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : Event() {
    data object OpenChromeTab : WebStrategyEvent(
        name = "open_chrome_tab",
        description = "Ушли в хромтабу на оплату"
    ), Signal

    data object OpenAccountManager : WebStrategyEvent(
        name = "open_account_manager",
        description = "Ушли в account manager на оплату"
    ), Signal

    /**
     * A null redirectId is sent as the string "null", so the redirect_id key is always present.
     */
    data class GotRedirectId(
        val redirectId: String?
    ) : WebStrategyEvent(
        name = "got_redirect_id",
        additionalParams = mapOf(
            "redirect_id" to redirectId.toString()
        ),
        description = "Получили redirect_id с бэкенда"
    ), Signal

    data class ReturnFromWeb(
        val byDeeplink: Boolean
    ) : WebStrategyEvent(
        name = "return_from_web",
        additionalParams = mapOf("by_deep_link" to byDeeplink.toString()),
        description = "Вернулись в апп мерча"
    ), Signal
}
