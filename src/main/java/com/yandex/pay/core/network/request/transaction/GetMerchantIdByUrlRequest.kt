/*
 * Builds a GET that looks up merchant metadata by payment URL. The wrapped DTO is encoded with the
 * default Json configuration into the JsonObject that params() returns. requestEncoding marks
 * those values for the query rather than a body.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * getOrderByUrlRequestDto holds a GetMerchantIdByUrlRequestDto and is read only in params(), which
 * encodes it again on every call.
 */
internal class GetMerchantIdByUrlRequest(private val getOrderByUrlRequestDto : GetMerchantIdByUrlRequestDto) :
        Request() {
    override val requestName: String = "get_merchant_id_by_url"

    override val method: RestMethod = RestMethod.GET
    /**
     * The path is fixed and carries no id, so the lookup depends entirely on the parameters built
     * from the DTO.
     */
    override val requestPath = "api/v1/orders/meta/by-payment-url"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
    override fun params(): JsonObject {
        val json: Json = Json.Default
        // encodeToJsonElement must yield a JSON object for jsonObject to succeed, so the DTO must
        // serialize as an object.
        return json.encodeToJsonElement(GetMerchantIdByUrlRequestDto.serializer(), getOrderByUrlRequestDto).jsonObject
    }
}
