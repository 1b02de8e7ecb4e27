/*
 * Sends the user's settings as a PUT whose body is the UserSettingsDto, encoded with Json.Default
 * into a JsonObject.
 */
package com.yandex.pay.core.network.request.transaction

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class SetUserSettingsRequest(private val userSettings: UserSettingsDto) : Request() {
    override val requestName: String = "set_user_settings"

    override val method: RestMethod = RestMethod.PUT
    /**
     * This is the same path GetUserSettingsRequest reads; only the HTTP method, PUT here and GET
     * there, tells the two apart.
     */
    override val requestPath = "api/mobile/v1/user_settings"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body
    override fun params(): JsonObject {
        val json: Json = Json.Default
        // jsonObject fails with IllegalArgumentException unless UserSettingsDto encodes as a JSON
        // object.
        return json.encodeToJsonElement(UserSettingsDto.serializer(), userSettings).jsonObject
    }
}
