/*
 * Holds a cashback amount and badge flags for display.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class CashbackInfo(
    private val amount: Int,
    private val shouldShowBadge: Boolean,
    private val canShowBadge: Boolean = true,
) {
    val formattedCashback get() = amount.toString()
    /**
     * The badge needs both flags true and an amount above zero, so an amount of 0 hides it.
     */
    val isBadgeVisible get() = shouldShowBadge && canShowBadge && amount > 0
}
