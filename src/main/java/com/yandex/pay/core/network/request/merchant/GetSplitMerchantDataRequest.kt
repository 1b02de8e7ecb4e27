/*
 * Issues a query-encoded GET for one merchant's data, with the merchant id carried in the path.
 */
package com.yandex.pay.core.network.request.merchant

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetSplitMerchantDataRequest(
    merchantId: String,
) : Request() {

    override val requestName: String = "get_split_merchant_data"

    override val method: RestMethod = RestMethod.GET

    /**
     * The id is inserted as-is, so "m1" gives api/v1/merchants/m1/data.
     */
    override val requestPath: String = "api/v1/merchants/${merchantId}/data"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

}
