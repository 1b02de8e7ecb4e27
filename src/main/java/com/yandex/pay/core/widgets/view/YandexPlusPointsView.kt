/*
 * A LinearLayout that fills a cashback card layout with point amounts in one or two header rows
 * and an optional limit row. Callers can use the setters in any order. setLimitReached also
 * rewrites the first header title, so a later setTextFirstHeader call replaces that text, and the
 * reverse is also true. Limit amounts go through locale-aware point formatting, while header
 * amounts are written as plain digits.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.databinding.YpayItemCashbackPaycardInfoBinding

public class YandexPlusPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Built during construction with this view as the parent, so every setter below writes into
     * views that already exist.
     */
    private val binding = YpayItemCashbackPaycardInfoBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Turns the number into its decimal string and lets PriceFormatter.formatPoints format it for
     * the context's current locale.
     */
    private fun formatNumberWithSpaces(number: Int): String {
        return PriceFormatter.formatPoints(
            context.currentLocale,
            number.toString()
        )
    }

    public fun setLimitInfo(received: Int, total: Int) {
        // Shows the limit row before writing text, so filling the text is enough to display it.
        setLimitVisible(true)
        binding.limitInfo.text = context.getString(
            R.string.ypay_info_limit_cashback,
            formatNumberWithSpaces(received),
            formatNumberWithSpaces(total)
        )
    }

    public fun setLimitReached(total: Int) {
        setLimitVisible(true)
        // Overwrites the first header title, which is the same view that setTextFirstHeader
        // writes.
        binding.yPayAccruedPointsTitle.text = context.getString(R.string.ypay_payment_plus_points_limit_reached)
        binding.limitInfo.text = context.getString(
            R.string.ypay_cashback_limit_reached,
            formatNumberWithSpaces(total)
        )
    }

    public fun setLimitVisible(isVisible: Boolean) {
        binding.apply {
            limitInfo.isVisible = isVisible
            ypayCashbackLimitBox.isVisible = isVisible
        }
    }

    public fun setSecondHeaderVisible(isVisible: Boolean) {
        binding.apply {
            yPayCashbackLinearLayoutHeader2.isVisible = isVisible
            ypaySeparator.isVisible = isVisible
        }
    }

    /**
     * For example, point = 150 gives "150 " followed by the localized title, without locale
     * formatting of the number.
     */
    public fun setTextFirstHeader(point: Int) {
        binding.yPayAccruedPointsTitle.isVisible = true
        val string = context.getString(R.string.ypay_cashback_plus_title_pay)
        val result = (point).toString()
        binding.yPayAccruedPointsTitle.text = "$result $string"
    }

    public fun setTextSecondHeader(point: Int) {
        val result = (point).toString()
        // The number is passed as a format argument in plain digits, unlike the formatted limit
        // amounts.
        binding.yPayAccruedPointsTitle2.text = context.getString(R.string.ypay_on_pay_card, result)
    }
}
