/*
 * Requests a personalization token with a GET. params() turns the wrapped DTO into a JsonObject,
 * and requestEncoding marks it for the query.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.PersonalizationTokenRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class GetPersonalizationTokenRequest(
    private val requestDto: PersonalizationTokenRequestDto
) : Request() {
    override val requestName: String = "tokenizeUser"

    override val method: RestMethod = RestMethod.GET

    override val requestPath = "api/v1/tokenize-user"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    override fun params(): JsonObject {
        val json = Json.Default
        // The object is rebuilt on each call. jsonObject throws IllegalArgumentException if the
        // DTO encodes as anything but an object.
        return json.encodeToJsonElement(PersonalizationTokenRequestDto.serializer(), requestDto).jsonObject
    }
}
