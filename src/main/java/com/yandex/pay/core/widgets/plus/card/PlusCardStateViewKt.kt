/*
 * Derives top-up figures from a card's balance and an order total: the shortfall, and whether a
 * planned replenishment covers the order.
 */
@file:JvmName("PlusCardStateViewKt")

package com.yandex.pay.core.widgets.plus.card

import com.yandex.pay.core.finances.FinancialAmount

internal fun PlusCardInfo.calculateTopUpSum(orderSummary: FinancialAmount?): PlusCardTopUpAmount? {
    val plusCardBalance = cardAmount?.value

    if (orderSummary == null || plusCardBalance == null) return null

    val topUpAmount = orderSummary.minusOrNull(plusCardBalance) ?: return null

    // A difference equal to ZERO is reported as no top-up, the same as missing input.
    return if (topUpAmount == FinancialAmount.ZERO) null else PlusCardTopUpAmount(topUpAmount)
}

internal fun PlusCardInfo.isTopUpEnough(
    orderSummary: FinancialAmount?,
    replenishmentAmount: FinancialAmount?,
): Boolean {
    val plusCardBalance = cardAmount?.value

    // Equality counts as enough because the comparison is >=; any null input gives false.
    return plusCardBalance != null
            && orderSummary != null
            && replenishmentAmount != null
            && plusCardBalance.plus(replenishmentAmount) >= orderSummary
}
