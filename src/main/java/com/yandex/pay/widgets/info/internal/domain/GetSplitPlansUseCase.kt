/*
 * Fetches split payment plans for an order amount through WidgetsApi on the IO dispatcher and
 * turns each returned plan into SplitPlanValues. For each plan, transformResponse parses the
 * payment dates and formats the first payment in rubles. It then derives the promo flag, month
 * count and payment interval, and the companion helpers base the last two on the day span between
 * the first and last parsed payments. Any exception thrown while mapping becomes a failed Result
 * through mapCatching.
 */
package com.yandex.pay.widgets.info.internal.domain

import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.info.internal.domain.model.SplitCurrencyCode
import com.yandex.pay.widgets.info.internal.domain.model.SplitInfo
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.network.WidgetsApi
import com.yandex.pay.widgets.info.internal.network.requests.split.SplitPlanDto
import com.yandex.pay.widgets.info.internal.network.requests.split.SplitPlansResponseDto
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext

internal class GetSplitPlansUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val widgetsApi: WidgetsApi,
) {

    suspend operator fun invoke(
        amount: BigDecimal,
    ): Result<SplitInfo> = withContext(coroutineDispatchers.io) {
        // If any single plan throws, for example one with no payments, the whole Result fails
        // rather than that plan being dropped.
        widgetsApi.getSplitPlans(amount).mapCatching { response ->
            SplitInfo(
                defaultPlanId = response.defaultPlanId,
                plans = response.plans.map { plan ->
                    transformResponse(response = response, plan = plan, orderAmount = amount)
                }
            )
        }
    }

    private fun transformResponse(
        response: SplitPlansResponseDto,
        plan: SplitPlanDto,
        orderAmount: BigDecimal,
    ): SplitPlanValues {
        // SimpleDateFormat holds mutable parse state, so each plan builds its own instance instead
        // of sharing one.
        val dateFormat = SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault())
        // DateFormat.parse(String) reads only the leading yyyy-MM-dd part, so a time after the
        // date does not stop the match.
        val values = plan.payments.mapNotNull { payment ->
            val parsedDate = dateFormat.parse(payment.dateTime)
            parsedDate?.let { date ->
                SplitPlanValues.SplitPayment(
                    amount = BigDecimal(payment.amount),
                    datetime = date,
                )
            }
        }
        // The header amount comes from the raw first payment string in plan.payments, not from the
        // parsed list, and is always formatted as rubles.
        val amount = PriceFormatter.format(
            Currency.getInstance("RUB"),
            Locale.getDefault(),
            plan.payments.first().amount,
            true
        )

        // A missing or non-numeric fee counts as zero, which lets such a plan qualify as promo.
        val paymentFeeValue = plan.annotation.fee.toBigDecimalOrNull() ?: BigDecimal.ZERO

        // This flag is the same for every plan in the response: for an order of 1000, one plan
        // summing to 1050 sets it true for all plans.
        val hasFee = response.plans.any { it.hasFee(orderAmount) }
        // compareTo is used so that values such as 0.00 and 0 count as equal, which equals() on
        // BigDecimal would reject.
        val isPromo = paymentFeeValue.compareTo(BigDecimal.ZERO) == 0 && values.first().amount.compareTo(BigDecimal.ZERO) == 0

        return SplitPlanValues(
            id = plan.id,
            isPromo = isPromo,
            sum = BigDecimal(plan.sum),
            months = approximateMonths(values, isPromo),
            todayAmountFormatted = amount,
            planPayments = values,
            paymentsInterval = resolvePaymentInterval(values),
            fee = paymentFeeValue,
            feePlansAvailable = hasFee,
            splitCurrencyCode = SplitCurrencyCode.RUB,
        )

    }


    private companion object {

        private const val DATE_TIME_FORMAT = "yyyy-MM-dd"

        /**
         * For a promo plan the month count is not incremented.
         */
        private fun approximateMonths(payments: List<SplitPlanValues.SplitPayment>, isPromo: Boolean) : Int {
            // Plans whose payments span 90 days give 3, which becomes 4 for a non-promo plan and
            // stays 3 for a promo plan.
            val monthsCount = (getDays(payments).toFloat() / DAYS_IN_MONTHS).toInt()
            return if (isPromo) monthsCount else monthsCount + 1
        }

        private fun getDays(payments: List<SplitPlanValues.SplitPayment>): Int {
            // abs makes the span independent of list order, and a single payment gives zero days.
            val diffInMillis = abs(
                payments.last().datetime.time - payments.first().datetime.time
            )
            return TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt()
        }

        private fun SplitPlanDto.hasFee(orderAmount: BigDecimal) : Boolean {
            // A plan total above the order amount means that plan charges more than the order.
            return BigDecimal(sum).compareTo(orderAmount) > 0
        }

        /**
         * Define days, weeks, months with threshold.
         */
        private fun resolvePaymentInterval(payments: List<SplitPlanValues.SplitPayment>) : SplitPlanValues.PaymentsInterval {
            // A 28-day span gives 0.93 months, so Months(1). A 14-day span gives 2.0 weeks, so
            // Weeks(2). A 6-day span gives 0.86 weeks, so Days(6).
            val daysCount = getDays(payments)
            val weeksCount = daysCount.toFloat() / DAYS_IN_WEEK
            val monthCount = daysCount.toFloat() / DAYS_IN_MONTHS

            return when {
                monthCount > THRESHOLD -> SplitPlanValues.PaymentsInterval.Months(count = monthCount.toInt() + 1)
                weeksCount > THRESHOLD -> SplitPlanValues.PaymentsInterval.Weeks(count = weeksCount.roundToInt())
                else -> SplitPlanValues.PaymentsInterval.Days(count = daysCount)
            }
        }

        private const val DAYS_IN_MONTHS = 30
        private const val DAYS_IN_WEEK = 7
        private const val THRESHOLD = 0.9
    }
}
