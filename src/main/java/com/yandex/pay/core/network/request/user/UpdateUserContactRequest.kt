/*
 * Updates an existing contact with a PUT. The contact's own id selects the path, and params()
 * encodes the whole ContactDto as the JsonObject body.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class UpdateUserContactRequest(private val contactDto : ContactDto): Request() {

    override val requestName = "update_user_contact"

    override val method: RestMethod = RestMethod.PUT

    /**
     * The id is read once when the instance is created. A contact with id "c7" maps to
     * api/v1/contacts/c7, so the DTO must already carry the id of the contact being updated.
     */
    override val requestPath = "api/v1/contacts/${contactDto.id}"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        val json: Json = Json.Default
        return json.encodeToJsonElement(ContactDto.serializer(), contactDto).jsonObject
    }
}
