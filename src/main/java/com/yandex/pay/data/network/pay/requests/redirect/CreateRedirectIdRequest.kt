/*
 * Builds the POST request that asks for a redirect id for an order found by its payment URL. The
 * constructor's DTO is turned into a JSON object by params() and sent with query encoding.
 */
package com.yandex.pay.data.network.pay.requests.redirect

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import com.yandex.pay.data.network.pay.models.redirect.CreateRedirectIdDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class CreateRedirectIdRequest(
    private val redirectIdRequestDto: CreateRedirectIdDto,
) : Request({ useAuth = false }) {

    override val requestName: String = "redirect_id"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/v1/orders/by-payment-url/redirect"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    override fun params(): JsonObject {
        // Uses the default Json instance; .jsonObject throws if the DTO does not encode to a JSON
        // object.
        return Json.encodeToJsonElement(CreateRedirectIdDto.serializer(), redirectIdRequestDto).jsonObject
    }
}
