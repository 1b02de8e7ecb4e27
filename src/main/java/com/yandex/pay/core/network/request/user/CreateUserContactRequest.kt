/*
 * Creates a contact with a POST to the contacts collection. params() builds the body by encoding
 * the CreateContactDto as a JsonObject with the default Json configuration.
 */
package com.yandex.pay.core.network.request.user

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.CreateContactDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class CreateUserContactRequest(private val contactDto : CreateContactDto): Request() {

    override val requestName = "create_user_contact"

    override val method: RestMethod = RestMethod.POST

    /**
     * The path carries no id because the contact is being created. UpdateUserContactRequest and
     * DeleteContactRequest append one.
     */
    override val requestPath = "api/v1/contacts"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        val json: Json = Json.Default
        // Throws IllegalArgumentException through jsonObject if the DTO does not encode as a JSON
        // object.
        return json.encodeToJsonElement(CreateContactDto.serializer(), contactDto).jsonObject
    }
}
