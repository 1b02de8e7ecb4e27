/*
 * Builds the POST to api/v1/cashback, the v1 counterpart of CashbackBatchRequest, with params()
 * made by serializing the given CashbackRequestDto.
 */
package com.yandex.pay.core.network.request.cashback

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.widgets.info.internal.network.requests.cashback.CashbackRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class CashbackRequest(
    private val cashbackRequestDto: CashbackRequestDto,
) : Request() {

    override val requestName: String = "cashback"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/v1/cashback"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        // Uses the default Json instance, so defaulted properties are dropped, and .jsonObject
        // fails with IllegalArgumentException when the result is not a JSON object.
        return Json.encodeToJsonElement(
            serializer = CashbackRequestDto.serializer(),
            value = cashbackRequestDto
        )
            .jsonObject
    }

}
