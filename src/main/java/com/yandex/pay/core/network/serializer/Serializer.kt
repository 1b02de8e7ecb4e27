/*
 * Converts JSON text to and from values of a type described by a KType.
 */
package com.yandex.pay.core.network.serializer

import kotlin.reflect.KType

interface Serializer {

    fun <T> decodeFromJson(string: String, kType: KType): T

    fun <T> encodeToJson(value: T, kType: KType): String
}
