/*
 * Represents an expiration date as two plain integers, month and year, and enforces no range.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ExpirationDateDto(
    val month: Int,
    val year: Int,
)
