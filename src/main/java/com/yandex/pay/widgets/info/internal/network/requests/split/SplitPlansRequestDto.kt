/*
 * Serializable split plans request that pairs a merchant and currency with an order amount and an
 * inventory flag, using snake_case JSON keys.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import com.yandex.pay.widgets.info.internal.network.requests.common.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlansRequestDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("currency_code") val currencyCode: CurrencyCodeDto,
    @SerialName("order_amount") val orderAmount: String,
    val inventory: Boolean,
)
