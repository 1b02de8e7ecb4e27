/*
 * Serializes a session-binding request body that pairs the chosen payment method type with the
 * discount slugs that were displayed.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys differ from the property names, and PaymentMethodType and DiscountSlugDto must
 * themselves be serializable.
 */
@Serializable
internal data class SessionBindingRequestDto(
    @SerialName("payment_method_type")
    val paymentMethod: PaymentMethodType,
    @SerialName("displayed_discounts")
    val discountSlugList: List<DiscountSlugDto>,
)
