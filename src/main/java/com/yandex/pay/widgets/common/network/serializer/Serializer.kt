/*
 * Converts between JSON strings and values of a Kotlin type that is given at runtime.
 */
package com.yandex.pay.widgets.common.network.serializer

import kotlin.reflect.KType

internal interface Serializer {
    fun <T> decodeFromJson(string: String, kType: KType): T
    fun <T> encodeToJson(value: T, kType: KType): String
}
