/*
 * Three cashback amounts kept side by side, with no enforced relation among them.
 */
package com.yandex.pay.widgets.info.internal.domain.model

import java.math.BigDecimal

data class CashbackValues(
    val totalCashbackAmount: BigDecimal,
    val cashbackAmount: BigDecimal,
    val plusCardAmount: BigDecimal,
)
