/*
 * Describes the POST that creates a card binding. It sends the serialized DTO as a JSON body and
 * passes OAuth and service token headers.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class NewCardBindingRequest(
    private val oAuthToken: String,
    private val serviceToken: ServiceToken,
    private val cardBindingDto: NewCardBindingRequestDto,
) : Request() {
    override val requestName = "new_card_binding"

    override val method = RestMethod.POST

    override val requestPath = "api/bindings/v2.0/bindings"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Both tokens go unchanged under the names taken from the Header constants.
     */
    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            Header.OAuthToken.value to oAuthToken,
            Header.ServiceToken.value to serviceToken.value,
        )
    }

    /**
     * The DTO must encode to a JSON object, because RequestEncoding.Body writes this object whole
     * as the body.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(
        serializer = NewCardBindingRequestDto.serializer(),
        value = cardBindingDto
    ).jsonObject
}
