/*
 * Backs Serializer with kotlinx.serialization. Each call looks up the serializer for the given
 * KType in the Json instance's module, then decodes or encodes with it.
 */
package com.yandex.pay.core.network.serializer.kotlin

import com.yandex.pay.core.network.serializer.Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KType

@OptIn(ExperimentalSerializationApi::class)
internal class KotlinSerializer : Serializer {

    /**
     * Unknown keys in incoming JSON are skipped instead of failing the decode.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * The cast is unchecked, so a T that disagrees with kType is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> decodeFromJson(string: String, kType: KType): T =
        json.decodeFromString(
            deserializer = json.serializersModule.serializer(kType),
            string = string
        ) as T

    override fun <T> encodeToJson(value: T, kType: KType): String =
        json.encodeToString(
            serializer = json.serializersModule.serializer(kType),
            value = value
        )
}
