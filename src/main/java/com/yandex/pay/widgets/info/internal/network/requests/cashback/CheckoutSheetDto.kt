/*
 * Checkout sent for a cashback query, with snake_case JSON keys; cartTotal is text and, while null
 * by default, default Json settings omit it.
 */
package com.yandex.pay.widgets.info.internal.network.requests.cashback

import com.yandex.pay.widgets.info.internal.network.requests.common.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CheckoutSheetDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("cart_total") val cartTotal: String? = null,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
)
