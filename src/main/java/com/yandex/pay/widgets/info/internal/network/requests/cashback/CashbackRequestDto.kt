/*
 * Cashback request body: a checkout sheet plus a usage flag, which default Json settings omit
 * while true.
 */
package com.yandex.pay.widgets.info.internal.network.requests.cashback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackRequestDto(
    @SerialName("checkout_sheet") val checkoutSheet: CheckoutSheetDto,
    val usage: Boolean = true,
)
