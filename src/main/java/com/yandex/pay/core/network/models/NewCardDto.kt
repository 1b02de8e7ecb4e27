/*
 * Holds entered card data as a JSON body with snake_case keys.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Open for subclassing; cvn serializes under its own name.
 */
@Serializable
open class NewCardDto(
    @SerialName("card_number") val cardNumber: String,
    @SerialName("expiration_month") val expirationMonth: String,
    @SerialName("expiration_year") val expirationYear: String,
    val cvn: String,
)
