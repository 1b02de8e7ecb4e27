/*
 * Describes the POST that syncs a user card. Unlike the other binding requests, it adds no token
 * headers and sends only the serialized DTO as the JSON body.
 */
package com.yandex.pay.core.network.request.cardbinding

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class SyncUserCardRequest(
    private val syncUserCardRequest: SyncUserCardRequestDto,
) : Request() {
    override val requestName = "sync_user_card"

    override val method = RestMethod.POST

    override val requestPath = "api/mobile/v1/sync_user_card"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * Converts the DTO to a JsonObject, which Body encoding later turns into JSON text.
     */
    override fun params(): JsonObject = Json.encodeToJsonElement(
        serializer = SyncUserCardRequestDto.serializer(),
        value = syncUserCardRequest
    ).jsonObject
}
