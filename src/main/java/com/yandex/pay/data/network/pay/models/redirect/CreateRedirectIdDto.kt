package com.yandex.pay.data.network.pay.models.redirect

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sent as query parameters: the merchant's payment URL to get a redirect id for. */
@Serializable
internal data class CreateRedirectIdDto(
    @SerialName("payment_url") val paymentUrl: String,
)
