/*
 * Payment method kinds; kotlinx serializes CARD as the string "CARD".
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
internal enum class PaymentMethodTypeDto {
    CARD
}
