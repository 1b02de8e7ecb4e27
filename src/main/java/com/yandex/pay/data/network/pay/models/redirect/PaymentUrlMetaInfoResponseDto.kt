/*
 * Holds a decoded JSON body describing an order, its merchant, full payment URL and statuses,
 * mapping each snake_case key to a property.
 */
package com.yandex.pay.data.network.pay.models.redirect

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the first four keys is missing, while the last two fields fall back to
 * null.
 */
@Serializable
internal data class PaymentUrlMetaInfoResponseDto(
    @SerialName("order_token") val orderToken: String,
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("full_payment_url") val longUrl: String,
    @SerialName("simplified_status") val orderStatus: SimplifiedPaymentStatus,
    @SerialName("simplified_current_status") val lastTransactionStatus: SimplifiedPaymentStatus? = null,
    @SerialName("return_url") val returnUrl: String? = null,
)
