/*
 * Issues a query-encoded GET of one merchant's public data, passing the caller's configure block
 * unchanged to the Request constructor.
 */
package com.yandex.pay.core.network.request.publicdata

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetPublicDataRequest(
    merchantId: String,
    configure: Request.Configuration.() -> Unit,
) : Request(configure) {

    override val requestName: String = "public_data"

    override val method: RestMethod = RestMethod.GET

    /**
     * For merchant id "m1" the path is api/v1/merchants/m1/public_data.
     */
    override val requestPath: String = "api/v1/merchants/${merchantId}/public_data"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

}
