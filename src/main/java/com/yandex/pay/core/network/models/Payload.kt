/*
 * Serializable envelope wrapping a typed data body with a numeric code and status text.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
data class Payload<T>(
    val data: T,
    val code: Int,
    val status: String
)
