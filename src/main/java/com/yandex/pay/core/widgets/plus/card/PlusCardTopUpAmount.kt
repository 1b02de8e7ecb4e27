package com.yandex.pay.core.widgets.plus.card

import com.yandex.pay.core.finances.FinancialAmount

/**
 * Contains information about the sum which user has to top up to pay for order
 *
 * @property amountSum money amount - order summary minus plus card balance
 */
internal data class PlusCardTopUpAmount(
    val amountSum: FinancialAmount,
)
