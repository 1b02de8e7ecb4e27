/*
 * Builds the POST to api/mobile/v1/checkout, whose params() object is the given CheckoutDto
 * serialized with kotlinx.serialization.
 */
package com.yandex.pay.core.network.request.paytoken

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.paytoken.CheckoutDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class CheckoutRequest(
    private val checkoutDto: CheckoutDto,
) : Request() {

    override val requestName: String = "checkout"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/mobile/v1/checkout"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        // Default Json settings apply, so properties at their default values are left out, and
        // .jsonObject throws IllegalArgumentException if the DTO does not encode to an object.
        return Json.encodeToJsonElement(
            serializer = CheckoutDto.serializer(),
            value = checkoutDto
        ).jsonObject
    }

}
