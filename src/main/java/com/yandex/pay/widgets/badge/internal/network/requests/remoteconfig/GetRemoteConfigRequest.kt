/*
 * Describes a GET request for the Android inventory configuration that is sent with query
 * encoding. It authenticates through extra headers that carry the merchant id and service token
 * given to the constructor.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig

import com.yandex.pay.widgets.common.network.requests.Header
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.widgets.common.network.requests.RestMethod

internal class GetRemoteConfigRequest(
    private val merchantId: String,
    private val serviceToken: String,
) : Request() {

    override val requestName: String = "get_inventory_config"
    override val requestPath: String = "pay/v1/public/configuration/inventory/android"
    override val method: RestMethod = RestMethod.GET
    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    /**
     * Both credentials go out as headers only, and the header names come from the shared Header
     * enum values.
     */
    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            Header.MerchantId.value to merchantId,
            Header.ServiceToken.value to serviceToken,
        )
    }
}
