/*
 * Holds a decoded JSON response carrying a merchant id, a full payment URL and an order token.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no default values, decoding throws if any of the three snake_case keys is missing.
 */
@Serializable
internal data class GetMerchantIdResponseDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("full_payment_url") val fullPaymentUrl: String,
    @SerialName("order_token") val orderToken: String
)
