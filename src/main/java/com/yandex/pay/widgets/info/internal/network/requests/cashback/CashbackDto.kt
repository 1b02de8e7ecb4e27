package com.yandex.pay.widgets.info.internal.network.requests.cashback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cashback for an amount, as decimal strings: the total, the part paid with any card, and the
 * extra part paid with the Plus card.
 */
@Serializable
internal data class CashbackDto(
    @SerialName("total_cashback_amount") val totalCashbackAmount: String,
    @SerialName("amount") val amount: String,
    @SerialName("ya_bank_amount") val yaBankAmount: String,
)
