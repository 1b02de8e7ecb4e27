/*
 * Renders one segment of a split payment plan's progress row: an amount, a date caption and a
 * coloured bar. renderItemState shows a single payment. When that payment falls on the current day
 * it gets the "today" wording and the main text colour, and the first segment gets a gradient bar.
 * renderTailState instead sums up every payment after the first: it shows the second payment's
 * amount and how many payments remain, and adds a shared day of month when most payments fall on
 * one. Colours come from the given palette, and amounts are formatted with the currency and locale
 * passed at construction.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.databinding.YpayViewInfoWidgetSplitProgressItemBinding
import com.yandex.pay.widgets.info.internal.domain.model.SplitColorPalette
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.presentation.utils.YPayWidgetsPaymentDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale

@SuppressLint("ViewConstructor")
internal class SplitProgressItemView(
    context: Context,
    private val currency: Currency,
    private val locale: Locale,
) : ConstraintLayout(context) {

    private val binding: YpayViewInfoWidgetSplitProgressItemBinding =
        YpayViewInfoWidgetSplitProgressItemBinding.inflate(LayoutInflater.from(context), this)

    fun renderItemState(
        payment: SplitPlanValues.SplitPayment,
        palette: SplitColorPalette,
        isFirst: Boolean,
        isPromo: Boolean,
    ) {
        with(binding) {
            ypayAmount.text = PriceFormatter.format(currency, locale, payment.amount.toString(), true)

            ypayAmount.setTextColor(resources.getColor(palette.mainTextColor))
            ypayProgressDate.text = getDateDescription(payment)
            ypayProgressDate.setTextColor(getTextColor(payment, palette))
            // isPromo only matters when isFirst is true; for later segments the bar is tinted with
            // the palette's payment colour.
            ypayProgressBar.applyPaymentTint(palette, isFirst, isPromo)
        }
    }

    fun renderTailState(
        payments: List<SplitPlanValues.SplitPayment>,
        palette: SplitColorPalette,
    ) {
        // A tail needs the first payment plus at least one more; with fewer, the method returns
        // early and the view keeps whatever it showed before.
        if (payments.size < 2) {
            return
        }

        with(binding) {
            ypayAmount.text = getTailStateNextPaymentsAmount(payments)
            ypayAmount.setTextColor(resources.getColor(palette.mainTextColor))
            ypayProgressDate.text = getTailStateNextPayments(payments)
            ypayProgressDate.setTextColor(resources.getColor(palette.infoTextColor))
            // Passing false as the first-item flag always takes the tint branch of
            // applyPaymentTint.
            ypayProgressBar.applyPaymentTint(palette, false)
        }
    }

    private fun getTailStateNextPaymentsAmount(payments: List<SplitPlanValues.SplitPayment>): String {
        if (payments.size < 2) {
            return ""
        }
        // Only the second payment's amount is shown, inserted through the format string.
        val amount1 = PriceFormatter.format(currency, locale, payments[1].amount.toString(), true)
        return context.getString(R.string.ypay_checkout_widget_split_next_dates_amount_format, amount1)
    }

    private fun getTailStateNextPayments(
        payments: List<SplitPlanValues.SplitPayment>,
    ): String {
        val monthlyPaymentsDate = getMonthlyPaymentsDate(payments)
        // Counts every payment but the first: four payments give a remainder of 3, which both
        // picks the plural form and fills the text.
        val remainder = payments.size - 1
        return if (monthlyPaymentsDate != null)
            resources.getQuantityString(
                R.plurals.ypay_checkout_widget_split_payment_announcement_format,
                remainder, remainder, monthlyPaymentsDate
            )
        else
            resources.getQuantityString(
                R.plurals.ypay_checkout_widget_split_payment_announcement_common_format,
                remainder, remainder
            )
    }

    // Day of month shared by more than half of the payments, if any
    private fun getMonthlyPaymentsDate(
        payments: List<SplitPlanValues.SplitPayment>
    ): Int? {
        // The threshold uses integer division over all payments, the first included. With 4
        // payments a day needs more than 2 of them, so days 15, 15, 15, 1 give 15, while 15, 15,
        // 1, 1 give none. At most one day can pass this test, so singleOrNull yields that day or
        // null.
        val dayToPayment = payments.groupBy(::getDateDay).filterValues { it.size > payments.size / 2 }
        return dayToPayment.keys.singleOrNull()
    }

    private fun View.applyPaymentTint(
        paymentColorValues: SplitColorPalette,
        firstItem: Boolean,
        promoCreditLimit: Boolean = false,
    ) {
        when {
            firstItem && promoCreditLimit -> {
                setBackgroundResource(R.drawable.ypay_bg_bnpl_preview_widget_split_credlim_progress_bar_gradient)
            }
            firstItem -> {
                setBackgroundResource(R.drawable.ypay_bg_bnpl_preview_widget_split_progress_bar_gradient)
            }
            else -> {
                // Tints the background that the layout already gives the bar, so that background
                // must be present.
                background.setTint(resources.getColor(paymentColorValues.paymentColor))
            }
        }
    }

    private fun getTextColor(payment: SplitPlanValues.SplitPayment, paymentColorValues: SplitColorPalette): Int {
        // DateUtils.isToday compares against the current day in the device's default time zone.
        return resources.getColor(
            if (DateUtils.isToday(payment.datetime.time)) paymentColorValues.mainTextColor else paymentColorValues.infoTextColor
        )
    }

    private fun getDateDescription(payment: SplitPlanValues.SplitPayment): String {
        return if (DateUtils.isToday(payment.datetime.time)) {
            context.getString(R.string.ypay_checkout_widget_split_payment_today)
        } else {
            // The date is formatted with the context's current locale, not the locale passed to
            // the constructor.
            YPayWidgetsPaymentDateFormat(context.currentLocale).format(payment.datetime)
        }
    }

    private fun getDateDay(payment: SplitPlanValues.SplitPayment): Int {
        // Calendar.getInstance uses the default time zone, so the day of month is taken in that
        // zone.
        val calendar = Calendar.getInstance()
        calendar.time = payment.datetime
        return calendar[Calendar.DAY_OF_MONTH]
    }
}
