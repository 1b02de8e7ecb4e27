/*
 * Builds the POST to api/v1/button-cashback: the Request base gets a fixed name, method, path and
 * body encoding, and params() turns the given merchant into JSON. The configure block goes
 * unchanged to the Request constructor.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class ButtonCashbackRequest(
    private val merchantDataDto: MerchantDataDto,
    configure: Request.Configuration.() -> Unit,
) : Request(configure) {

    override val requestName: String =
        "button-cashback"

    override val method: RestMethod =
        RestMethod.POST

    override val requestPath: String =
        "api/v1/button-cashback"

    override val requestEncoding: RequestEncoding =
        RequestEncoding.Body

    /**
     * Nests the merchant under a single key, giving {"merchant":{"id":...,"name":...,"url":...}},
     * so only these three fields of the DTO are sent.
     */
    override fun params(): JsonObject =
        JsonObject(
            mapOf("merchant" to toJson(merchantDataDto))
        )

    private fun toJson(dto: MerchantDataDto): JsonObject =
        JsonObject(
            mapOf(
                "id" to JsonPrimitive(dto.id),
                "name" to JsonPrimitive(dto.name),
                "url" to JsonPrimitive(dto.url),
            )
        )

}
