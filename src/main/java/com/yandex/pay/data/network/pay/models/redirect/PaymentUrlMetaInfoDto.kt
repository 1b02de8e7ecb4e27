package com.yandex.pay.data.network.pay.models.redirect

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sent as query parameters: the payment URL whose order meta is asked for. */
@Serializable
internal data class PaymentUrlMetaInfoDto(
    @SerialName("payment_url") val paymentUrl: String,
)
