/*
 * Describes an order by id, total and item list; the Kotlin field orderId travels under the key
 * "id".
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * items defaults to null, so input may omit it.
 */
@Serializable
internal data class OrderDto(
    @SerialName("id")
    val orderId : String,
    val total : OrderTotalDto,
    val items : List<OrderItemDto>? = null,
)
