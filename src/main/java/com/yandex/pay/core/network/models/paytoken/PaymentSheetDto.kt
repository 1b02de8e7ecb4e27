/*
 * Serializable payment sheet that gathers country, currency, merchant, order and accepted payment
 * methods into one object with an integer version.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.api.CountryCodeDto
import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field maps to a snake_case JSON key. This type puts no limit on how many entries
 * paymentMethods holds, so an empty list also passes.
 */
@Serializable
internal data class PaymentSheetDto(
    @SerialName("country_code")
    val countryCode: CountryCodeDto,
    @SerialName("currency_code")
    val currencyCode: CurrencyCodeDto,
    @SerialName("merchant")
    val merchant: MerchantDataDto,
    @SerialName("order")
    val order: OrderDto,
    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethodDto>,
    @SerialName("version")
    val version: Int
)
