/*
 * Picks the concrete YPayApiErrorDetails subtype for an error body by reading its "message"
 * string. It then hands back that subtype's generated serializer, which decodes the whole object.
 */
package com.yandex.pay.core.network.serializer.error

import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class YPayApiErrorSerializer : JsonContentPolymorphicSerializer<YPayApiErrorDetails>(
    YPayApiErrorDetails::class
) {

    @Suppress("ComplexMethod")
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<YPayApiErrorDetails> {
        // Example: {"message":"BAD_REQUEST"} selects BadRequestError. A missing or unlisted
        // message falls to else and throws. A body that is not an object makes jsonObject throw,
        // and a message that is not a primitive makes jsonPrimitive throw.
        return when (element.jsonObject["message"]?.jsonPrimitive?.content) {
            CONTACT_VALIDATION_ERROR_MSG -> ContactValidationError.serializer()
            BAD_REQUEST_MSG -> BadRequestError.serializer()
            PAYMENT_URL_EXPIRED -> OrderExpiredError.serializer()
            else ->
                throw SerializationException("Unknown type. You have to specify correct Serializer for this type.")
        }
    }

    private companion object {
        private const val BAD_REQUEST_MSG = "BAD_REQUEST"
        private const val CONTACT_VALIDATION_ERROR_MSG = "CONTACT_VALIDATION_ERROR"
        private const val PAYMENT_URL_EXPIRED = "ORDER_EXPIRED_ERROR"
    }
}
