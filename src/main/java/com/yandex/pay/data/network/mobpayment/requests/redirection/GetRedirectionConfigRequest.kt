/*
 * Describes the GET request that fetches a merchant's redirection config; the base Request takes
 * configureWithoutAuth from the companion so the call is built without user authorization.
 */
package com.yandex.pay.data.network.mobpayment.requests.redirection

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

/**
 * merchantId is sent only through the MerchantId header built in additionalHeaders, not in
 * requestPath or as a parameter.
 */
internal class GetRedirectionConfigRequest(
    private val merchantId: String
) : Request(::configureWithoutAuth) {
    companion object {
        // The redirection config is requested without user authorization.
        private fun configureWithoutAuth(configuration: Request.Configuration) {
            configuration.useAuth = false
        }
    }

    override val requestName: String = "get_redirection_config"
    override val requestPath: String = "pay/v1/public/redirections/android"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
    override val method = RestMethod.GET

    override fun additionalHeaders() = mapOf(
        Header.MerchantId.value to merchantId
    )
}
