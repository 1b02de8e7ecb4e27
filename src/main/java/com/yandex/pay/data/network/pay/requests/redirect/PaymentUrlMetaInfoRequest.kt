/*
 * Describes a GET request for order meta info, looked up by payment URL. params() encodes the
 * constructor's DTO as a JSON object that is sent with query encoding, and the base Request's
 * default config is used.
 */
package com.yandex.pay.data.network.pay.requests.redirect

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import com.yandex.pay.data.network.pay.models.redirect.PaymentUrlMetaInfoDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class PaymentUrlMetaInfoRequest(
    private val paymentUrlRequestDto: PaymentUrlMetaInfoDto,
) : Request() {

    override val requestName: String = "payment_url_info_meta"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "api/v1/orders/meta/by-payment-url"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    override fun params(): JsonObject {
        // Uses the default Json instance; .jsonObject throws unless the DTO encodes to a JSON
        // object.
        return Json.encodeToJsonElement(PaymentUrlMetaInfoDto.serializer(), paymentUrlRequestDto).jsonObject
    }
}
