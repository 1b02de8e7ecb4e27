/*
 * Implements JSON conversion with kotlinx.serialization and looks up the serializer for the given
 * KType on each call.
 */
package com.yandex.pay.widgets.common.network.serializer

import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class SerializerImpl : Serializer {
    private val json = Json {
        // Fields in incoming JSON that match no property are skipped instead of making decoding
        // fail.
        ignoreUnknownKeys = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> decodeFromJson(string: String, kType: KType): T {
        return json.decodeFromString(json.serializersModule.serializer(kType), string) as T
    }

    override fun <T> encodeToJson(value: T, kType: KType): String {
        return json.encodeToString(json.serializersModule.serializer(kType), value)
    }
}
