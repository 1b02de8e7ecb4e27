/*
 * Amounts the cashback dialog renders: a total and two optional cashback figures.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback

import java.math.BigDecimal

internal data class CashbackData(
    val totalAmount: BigDecimal,
    val cashback: BigDecimal?,
    val plusCardCashback: BigDecimal?,
)
