/*
 * Wraps a body of any type with a numeric code and a status string.
 */
package com.yandex.pay.widgets.info.internal.network.requests.common

import kotlinx.serialization.Serializable

/**
 * The data type T needs its own serializer for this class to encode or decode.
 */
@Serializable
internal data class PayloadDto<T>(
    val data: T,
    val code: Int,
    val status: String
)
