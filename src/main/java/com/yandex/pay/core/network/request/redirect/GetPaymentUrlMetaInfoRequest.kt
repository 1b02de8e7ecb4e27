/*
 * Sets up an unauthenticated GET to the order meta path, with a PaymentUrlMetaInfoDto serialized
 * to JSON as its parameters.
 */
package com.yandex.pay.core.network.request.redirect

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.redirect.PaymentUrlMetaInfoDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import unnamed.RequestBodies
import unnamed.RequestParams

class GetPaymentUrlMetaInfoRequest(
    private val paymentUrlRequestDto: PaymentUrlMetaInfoDto
) : Request({ useAuth = false }) {

    override val requestName: String = "payment_url_info_meta"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "api/v1/orders/meta/by-payment-url"

    // GetSplitPlansRequest uses the same JSON-building params() under Body encoding and
    // CreateRedirectIdRequest uses it under QueryForPost; this request pairs it with Query and a
    // GET.
    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    override fun params(): RequestParams = RequestBodies.json(
        Json.instance.encode(
            PaymentUrlMetaInfoDto.serializer(), paymentUrlRequestDto
        )
    )
}
