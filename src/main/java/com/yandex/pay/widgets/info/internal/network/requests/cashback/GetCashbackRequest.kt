package com.yandex.pay.widgets.info.internal.network.requests.cashback

import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.requests.RequestEncoding
import com.yandex.pay.widgets.common.network.requests.RestMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Request for getting cashback
 */
internal class GetCashbackRequest(
    private val requestDto: CashbackRequestDto,
) : Request() {
    override val requestName: String = "cashback"
    override val requestPath: String = "api/v1/cashback"
    override val method: RestMethod = RestMethod.POST
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * The whole DTO is encoded with its generated serializer into the params, which the Body
     * encoding sends as the request body.
     */
    override fun params(): JsonObject =
        Json.encodeToJsonElement(CashbackRequestDto.serializer(), requestDto).jsonObject
}
