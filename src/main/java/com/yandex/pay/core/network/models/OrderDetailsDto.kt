/*
 * Models an order for JSON: currency, cart, and optional required fields and encrypted token.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.renderdetails.EncryptedToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Token maps to key t; absent optional keys decode as null.
 */
@Serializable
internal data class OrderDetailsDto(
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    val cart: CartDto,
    @SerialName("required_fields") val requiredFields: RequiredFieldsDto? = null,
    @SerialName("t") val encryptedToken: EncryptedToken? = null,
)
