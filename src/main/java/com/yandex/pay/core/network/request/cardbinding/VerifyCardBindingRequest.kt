/*
 * Describes the POST that verifies a card binding. The DTO becomes the JSON body, and the headers
 * carry the OAuth token, service token, uid, and SDK platform and version.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class VerifyCardBindingRequest(
    private val oAuthToken: String,
    private val uid: String,
    private val serviceToken: ServiceToken,
    private val verifyBindingRequestDto: VerifyBindingRequestDto,
) : Request() {
    override val requestName = "verify_card_binding"

    override val method = RestMethod.POST

    override val requestPath = "v1/verify_binding"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Unlike the other binding requests, these header names are string literals, and uid plus
     * fixed SDK platform and version values are sent alongside the tokens.
     */
    override fun additionalHeaders(): Map<String, String> {
        return mapOf(
            "X-OAuth-Token" to oAuthToken,
            "X-Service-Token" to serviceToken.value,
            "X-Uid" to uid,
            "X-SDK-PLATFORM" to "android",
            "X-SDK-VERSION" to "2.9.0"
        )
    }

    /**
     * jsonObject throws if the DTO does not encode to an object.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(
        serializer = VerifyBindingRequestDto.serializer(),
        value = verifyBindingRequestDto
    ).jsonObject
}
