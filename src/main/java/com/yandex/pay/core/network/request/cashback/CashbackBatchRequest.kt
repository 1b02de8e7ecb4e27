/*
 * Builds the POST to api/v2/cashback, whose params() object is the given CashbackBatchRequestDto
 * serialized with kotlinx.serialization.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class CashbackBatchRequest(
    private val cashbackRequestDto: CashbackBatchRequestDto,
) : Request() {

    /**
     * Same name as CashbackRequest, so only the path and the DTO tell the two apart.
     */
    override val requestName: String = "cashback"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/v2/cashback"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        // Uses the default Json instance, so properties still at their declared defaults are
        // omitted, and .jsonObject throws IllegalArgumentException unless the DTO encodes to an
        // object.
        return Json.encodeToJsonElement(
            serializer = CashbackBatchRequestDto.serializer(),
            value = cashbackRequestDto
        )
            .jsonObject
    }

}
