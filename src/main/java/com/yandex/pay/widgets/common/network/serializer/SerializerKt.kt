package com.yandex.pay.widgets.common.network.serializer

import kotlin.reflect.typeOf
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * typeOf keeps the reified type, including nullability and generic arguments.
 */
internal inline fun <reified T> Serializer.decodeFromJson(string: String): T {
    return decodeFromJson(string, typeOf<T>())
}

/**
 * Decodes an instance of type [T] from the given [string] using the json configured for the SDK
 */
internal inline fun <reified T> Serializer.decodePayload(string: String): T {
    // Responses wrapped as {"response": {...}} are unwrapped; otherwise the top-level object is
    // decoded as is.
    val jsonObject = decodeFromJson<JsonObject>(string)
    // A "response" key that is not an object makes jsonObject throw instead of falling back.
    val payloadJsonObject = jsonObject["response"]?.jsonObject ?: jsonObject
    return decodeFromJson(payloadJsonObject.toString())
}

internal inline fun <reified T> Serializer.encodeToJson(value: T): String {
    return encodeToJson(value, typeOf<T>())
}
