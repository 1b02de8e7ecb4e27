/*
 * Serializable order total whose amount is a FinancialAmount, unlike the text amount of
 * OrderItemDto, with an optional label.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderTotalDto(
    val amount: FinancialAmount,
    val label: String? = null,
)
