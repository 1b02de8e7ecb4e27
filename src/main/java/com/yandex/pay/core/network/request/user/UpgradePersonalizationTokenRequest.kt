/*
 * Describes a POST to the token-exchange endpoint, sent as a body; the Request base class reads
 * its name, path, method and encoding, and params() supplies the given DTO serialized to JSON.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.UpgradeTokenRequestDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class UpgradePersonalizationTokenRequest(
    private val upgradeTokenRequestDto: UpgradeTokenRequestDto,
    configure: Request.Configuration.() -> Unit
) : Request(configure) {
    override val requestName: String = "exchange-user-token"
    override val requestPath: String = "api/v1/exchange-user-token"
    override val method: RestMethod = RestMethod.POST
    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    /**
     * jsonObject throws if the DTO does not encode to a JSON object.
     */
    override fun params(): JsonObject =
        Json.encodeToJsonElement(UpgradeTokenRequestDto.serializer(), upgradeTokenRequestDto).jsonObject
}
