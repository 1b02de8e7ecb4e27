/*
 * Reified shortcuts over Serializer that capture T's KType with typeOf, so callers only name the
 * type. decodePayload simply delegates to decodeFromJson.
 */
package com.yandex.pay.core.network.serializer

import kotlin.reflect.typeOf

inline fun <reified T> Serializer.encodeToJson(value: T): String = encodeToJson(value, typeOf<T>())

inline fun <reified T> Serializer.decodeFromJson(string: String): T = decodeFromJson(string, typeOf<T>())

inline fun <reified T> Serializer.decodePayload(string: String): T = decodeFromJson(string)
