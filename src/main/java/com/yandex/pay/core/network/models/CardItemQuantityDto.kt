/*
 * Serializable item quantity where count is required text and available and label default to null
 * when absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class CardItemQuantityDto(
    val count: String,
    val available: String? = null,
    val label: String? = null,
)
