/*
 * Types a checkout order id string, serialized as the bare string.
 */
package com.yandex.pay.core.network.models.order

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class CheckoutOrderId(
    val value: String
)
