/*
 * Serializable payment method with its type and optional card details, read from snake_case JSON
 * keys; the card fields fall back to null when omitted.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    @SerialName("method_type")
    val methodType: String,
    @SerialName("card_last4")
    val cardLast4: String? = null,
    @SerialName("card_network")
    val cardNetwork: String? = null
)
