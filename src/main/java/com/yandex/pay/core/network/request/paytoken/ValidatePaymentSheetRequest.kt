/*
 * Builds the POST to api/mobile/v1/validate, whose params() object is the given
 * ValidatePaymentSheetDto serialized with kotlinx.serialization.
 */
package com.yandex.pay.core.network.request.paytoken

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.paytoken.ValidatePaymentSheetDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class ValidatePaymentSheetRequest(
    private val validatePaymentSheetDto: ValidatePaymentSheetDto,
) : Request() {

    /**
     * The name is "validate", matching the last path segment rather than the class name.
     */
    override val requestName: String = "validate"

    override val method: RestMethod = RestMethod.POST

    override val requestPath: String = "api/mobile/v1/validate"

    override val requestEncoding: RequestEncoding = RequestEncoding.Body

    override fun params(): JsonObject {
        // Encoded with the default Json instance, which omits defaulted properties; .jsonObject
        // throws IllegalArgumentException for a non-object result.
        return Json.encodeToJsonElement(
            serializer = ValidatePaymentSheetDto.serializer(),
            value = validatePaymentSheetDto
        ).jsonObject
    }

}
