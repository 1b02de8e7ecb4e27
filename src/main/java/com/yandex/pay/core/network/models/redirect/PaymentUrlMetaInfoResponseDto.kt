/*
 * Decodes a JSON record of order token, merchant id, full payment URL, status fields and return
 * URL into Kotlin properties.
 */
package com.yandex.pay.core.network.models.redirect

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four fields without defaults must be present in the JSON, while the two nullable ones may be
 * left out.
 */
@Serializable
internal data class PaymentUrlMetaInfoResponseDto(
    @SerialName("order_token")
    val orderToken: String,

    @SerialName("merchant_id")
    val merchantId: String,

    @SerialName("full_payment_url")
    val longUrl: String,

    @SerialName("simplified_status")
    val orderStatus: SimplifiedPaymentStatus,

    @SerialName("simplified_current_status")
    val lastTransactionStatus: SimplifiedPaymentStatus? = null,

    @SerialName("return_url")
    val returnUrl: String? = null,
)
