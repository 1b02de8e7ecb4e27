/*
 * Converts JSON strings to and from values whose type is given as a KType at runtime, using one
 * Json instance that skips object keys with no matching property.
 */
package com.yandex.pay.data.serializer

import com.yandex.pay.core.network.serializer.Serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KType

internal class KotlinSerializer : Serializer {
    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * The serializer is found from kType rather than from T, and the cast of the decoded value to
     * T is unchecked.
     */
    override fun <T> decodeFromJson(
        string: String,
        kType: KType,
    ): T = this.json.decodeFromString(this.json.serializersModule.serializer(kType), string) as T

    override fun <T> encodeToJson(
        value: T,
        kType: KType,
    ): String = this.json.encodeToString(this.json.serializersModule.serializer(kType), value)
}
