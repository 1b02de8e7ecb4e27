/*
 * Helpers that build the widget's styled titles and wire up its clicks. Title builders collect
 * pieces into a SpannableStringBuilder through appendSpannableString, which colors each piece,
 * capitalizes the first one and adds a trailing space; the result then becomes the TextView text.
 * Counts for plural strings come from the cashback amount or from the split plan's payments
 * interval. The click helpers route views through SafeClickListener, and resolve maps a
 * WidgetTheme to a concrete RenderTheme.
 */
package com.yandex.pay.widgets.info.internal.presentation.utils

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.internal.domain.model.CashbackValues
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues.PaymentsInterval
import java.math.BigDecimal
import java.math.RoundingMode

internal fun View.setSafeOnClickListener(callback: (View) -> Unit) {
    setOnClickListener(SafeClickListener(callback))
}

/**
 * Every view gets its own listener, so a click on one view does not block clicks on another within
 * the window.
 */
internal fun List<View>.setAllSafeOnClickListener(callback: (View) -> Unit) {
    forEach { it.setSafeOnClickListener(callback) }
}

internal fun SpannableStringBuilder.appendSpannableString(
    string: String,
    span: ForegroundColorSpan,
): SpannableStringBuilder {
    val string = when {
        // Only the first piece of an empty builder is capitalized, e.g. "abc" becomes "Abc" at the
        // start but stays lowercase later.
        this.isEmpty() && string.isNotEmpty() -> string.replaceFirstChar(Char::uppercaseChar)
        else -> string
    }
    val spannable = SpannableString(string)
        .apply {
            setSpan(span, 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    // The trailing space separates pieces, so the finished text also ends with a space.
    return append(spannable).append(" ")
}

internal fun TextView.setCashbackTitle(
    cashback: CashbackValues,
    pointsSpan: () -> ForegroundColorSpan,
    extraSpan: () -> ForegroundColorSpan,
) {
    // Dividing by one keeps the amount's scale, so toInt simply drops the fraction: 149.5 gives
    // 149, which both picks the plural form and fills in the number.
    val pointsString = resources.getQuantityString(
        R.plurals.ypay_checkout_widget_cashback_title,
        cashback.totalCashbackAmount.divide(BigDecimal.ONE, RoundingMode.HALF_EVEN).toInt(),
        cashback.totalCashbackAmount.divide(BigDecimal.ONE, RoundingMode.HALF_EVEN).toInt()
    )
    val pointsSuffixString = resources.getString(R.string.ypay_checkout_widget_cashback_title_suffix)
    text = SpannableStringBuilder()
        .appendSpannableString(pointsString, pointsSpan())
        .appendSpannableString(pointsSuffixString, extraSpan())
}

internal fun TextView.setSplitTitle(
    splitPlan: SplitPlanValues,
    titleSpan: () -> ForegroundColorSpan,
    overpaySpan: () -> ForegroundColorSpan,
    datesSpan: () -> ForegroundColorSpan,
    useSplitTitle: Boolean
) {
    // Pieces go in order: optional title, overpay suffix only for a zero fee, then the payments
    // interval, so capitalization falls on whichever comes first.
    val planString = SpannableStringBuilder()
    if (useSplitTitle) {
        val title = resources.getString(R.string.ypay_checkout_widget_split_title)
        planString.appendSpannableString(title, titleSpan())
    }

    // signum ignores scale, so a fee of 0.00 also gets the overpay suffix.
    if (splitPlan.fee.signum() == 0) {
        val overpay = resources.getString(R.string.ypay_checkout_widget_split_title_overpay_suffix)
        planString.appendSpannableString(overpay, overpaySpan())
    }

    val period = splitPlan.formatPaymentsInterval(resources)
    planString.appendSpannableString(period, datesSpan())
    text = planString
}

internal fun TextView.setCredLimTitle(
    credLimString: String,
    titleSpan: () -> ForegroundColorSpan,
    overpaySpan: () -> ForegroundColorSpan,
    datesSpan: () -> ForegroundColorSpan,
    useSplitTitle: Boolean
) {
    val planString = SpannableStringBuilder()

    if (useSplitTitle) {
        val title = resources.getString(R.string.ypay_checkout_widget_split_title)
        planString.appendSpannableString(title, titleSpan())
    }
    // The credit-limit suffix always appears and reuses the overpay color, followed by the
    // caller's limit string in the dates color.
    val credLimTitle = resources.getString(R.string.ypay_checkout_widget_split_title_credlim_suffix)
    planString.appendSpannableString(credLimTitle, overpaySpan())
    planString.appendSpannableString(credLimString, datesSpan())
    text = planString
}

internal fun SplitPlanValues.formatPaymentsInterval(resources: Resources): String {
    // In every branch a promo plan shows one period fewer: 4 months with isPromo gives 3, and a
    // count of 1 gives 0.
    val quantity = when (paymentsInterval) {
        is PaymentsInterval.Days -> {
            val count = paymentsInterval.count - (if (isPromo) 1 else 0)
            resources.getQuantityString(R.plurals.ypay_checkout_widget_split_title_days_suffix, count, count)
        }

        is PaymentsInterval.Weeks -> {
            val count = paymentsInterval.count - (if (isPromo) 1 else 0)
            resources.getQuantityString(R.plurals.ypay_checkout_widget_split_title_weeks_suffix, count, count)
        }

        is PaymentsInterval.Months -> {
            val count = paymentsInterval.count - (if (isPromo) 1 else 0)
            resources.getQuantityString(R.plurals.ypay_checkout_widget_split_title_months_suffix, count, count)
        }
    }
    return quantity
}

internal fun WidgetTheme.resolve(context: Context): RenderTheme = when (this) {
    WidgetTheme.LIGHT -> RenderTheme.LIGHT
    WidgetTheme.DARK -> RenderTheme.DARK
    // SYSTEM follows the dark-mode state of the resources at call time; the returned theme does
    // not change later.
    WidgetTheme.SYSTEM -> {
        val resources = context.resources
        if (resources.isDarkMode) {
            RenderTheme.DARK
        } else {
            RenderTheme.LIGHT
        }
    }
}
