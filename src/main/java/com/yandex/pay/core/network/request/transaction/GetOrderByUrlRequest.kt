/*
 * Builds a GET for an order found by its payment URL. Each call to params() turns the DTO into a
 * JsonObject of query values.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class GetOrderByUrlRequest(private val getOrderByUrlRequestDto : GetOrderByUrlRequestDto) :
        Request() {
    override val requestName: String = "get_order_by_url"

    override val method: RestMethod = RestMethod.GET
    /**
     * No id appears in the path, so the order is chosen only through the query values. It differs
     * from the merchant lookup path only by the missing meta segment.
     */
    override val requestPath = "api/v1/orders/by-payment-url"
    override val requestEncoding: RequestEncoding = RequestEncoding.Query
    /**
     * jsonObject throws IllegalArgumentException if the serializer yields anything other than a
     * JSON object.
     */
    override fun params(): JsonObject {
        val json: Json = Json.Default
        // Json.Default is used, so defaults are encoded by its own settings, unlike
        // StartTransactionRequest.
        return json.encodeToJsonElement(GetOrderByUrlRequestDto.serializer(), getOrderByUrlRequestDto).jsonObject
    }
}
