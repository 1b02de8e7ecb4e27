/*
 * Holds one split-payment plan, with its total, schedule of dated payments, interval and fee. When
 * the object is built, it works out from the fee whether the plan carries an overpayment.
 */
package com.yandex.pay.widgets.info.internal.domain.model

import java.math.BigDecimal
import java.util.Date

internal data class SplitPlanValues(
    val id: String,
    val isPromo: Boolean,
    val sum: BigDecimal,
    val months: Int,
    val todayAmountFormatted: String,
    val planPayments: List<SplitPayment>,
    val paymentsInterval: PaymentsInterval,
    val fee: BigDecimal,
    val feePlansAvailable: Boolean,
    val splitCurrencyCode: SplitCurrencyCode,
) {
    /**
     * Computed once at construction. As a body property, it is left out of equals, hashCode and
     * toString.
     */
    val overpaymentType = parseOverpayment()

    sealed class PaymentsInterval(val count: Int) {
        class Months(count: Int) : PaymentsInterval(count)
        class Weeks(count: Int) : PaymentsInterval(count)
        class Days(count: Int) : PaymentsInterval(count)
    }

    private fun parseOverpayment(): OverpaymentType {
        // A fee of zero or less means no overpayment. A fee of 150.50 gives the amount "150.50",
        // keeping the BigDecimal's scale.
        return if (fee > BigDecimal.ZERO) {
            OverpaymentType.Overpayment(amount = fee.toString())
        } else {
            OverpaymentType.WithoutOverpayment
        }
    }

    sealed interface OverpaymentType {
        data object WithoutOverpayment : OverpaymentType

        data class Overpayment(
            val amount: String,
        ) : OverpaymentType
    }

    data class SplitPayment(
        val amount: BigDecimal,
        val datetime: Date,
    )
}
