/*
 * Models one payment entry listed in SplitPlanDto.payments.
 */
package com.yandex.pay.core.network.models.split

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "datetime" maps to dateTime. Both the date-time and the status are kept as unparsed
 * strings.
 */
@Serializable
internal data class SplitPlanPaymentDto(
    val amount: FinancialAmount,
    @SerialName("datetime")
    val dateTime: String,
    val status: String,
)
