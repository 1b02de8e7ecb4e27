/*
 * Serializable payload pairing a payment sheet with an optional merchant origin, keyed as
 * merchant_origin.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ValidatePaymentSheetDto(
    @SerialName("merchant_origin") val merchantOrigin: String? = null,
    val sheet: PaymentSheetDto,
)
