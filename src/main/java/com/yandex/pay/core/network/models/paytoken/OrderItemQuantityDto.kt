/*
 * Item count for OrderItemDto's quantity, with a label that defaults to null when absent.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
internal data class OrderItemQuantityDto(
    val count: Int,
    val label: String? = null,
)
