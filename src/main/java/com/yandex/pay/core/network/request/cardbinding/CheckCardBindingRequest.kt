/*
 * Describes a POST that checks a card binding. The DTO is serialized to a JSON object and sent as
 * the body, and the OAuth and service tokens go in headers.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class CheckCardBindingRequest(
    private val oAuthToken: String,
    private val serviceToken: ServiceToken,
    private val checkCardBindingRequest: CheckCardBindingRequestDto,
) : Request() {
    override val requestName = "check_card_binding"

    override val method = RestMethod.POST

    override val requestPath = "api/check_payment"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Header names come from the Header constants. The values are the raw OAuth token and the
     * service token's value, with no prefix added.
     */
    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            Header.OAuthToken.value to oAuthToken,
            Header.ServiceToken.value to serviceToken.value,
        )
    }

    /**
     * Serializes the DTO with its generated serializer; jsonObject throws if the result is not an
     * object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(
        serializer = CheckCardBindingRequestDto.serializer(),
        value = checkCardBindingRequest
    ).jsonObject
}
