/*
 * Describes a GET request for the Android inventory configuration that uses query encoding and
 * carries the merchant id and service token given to the constructor. The overrides hand the base
 * Request its name, path, method, encoding and headers.
 */
package com.yandex.pay.widgets.info.internal.network.requests.remoteconfig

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
     * Both constructor values go out as headers keyed by the Header entries' string values, not as
     * query parameters.
     */
    override fun additionalHeaders(): Map<String, String> = mapOf(
        Header.MerchantId.value to merchantId,
        Header.ServiceToken.value to serviceToken,
    )
}
