/*
 * Groups fee, loan and payment amounts into one kotlinx.serialization model whose serialized keys
 * match the property names.
 */
package com.yandex.pay.core.network.models.split

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.Serializable

@Serializable
public data class SplitPlanAnnotationDto(
    val fee: FinancialAmount,
    val loan: FinancialAmount,
    val payment: FinancialAmount,
)
