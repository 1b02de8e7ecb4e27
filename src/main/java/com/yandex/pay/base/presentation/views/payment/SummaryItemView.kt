/*
 * Renders one summary row of the payment, and assigning state stores it and redraws at once on the
 * calling thread. In the loading state the price and label are faded to zero alpha. In the normal
 * state, bindNormalState sets the struck-through old price, split discount, subtitle, item count
 * and enabled flag, and then bindTotal writes the main price. Both read the selected item from
 * items by selectedIndex. When there is a selected item, the total becomes the old price and the
 * item's price becomes the main one.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Currency
import com.yandex.pay.core.design.format.PriceFormatter
import unnamed.R
import unnamed.SummaryItemBinding
import unnamed.gone
import com.yandex.pay.core.design.extensions.hide
import unnamed.locale
import com.yandex.pay.core.design.extensions.show

public class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: SummaryItemBinding = SummaryItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Every assignment re-renders, even when the new value equals the current one.
     */
    @Volatile
    public var state: SummaryItemState = SummaryItemState.initial()
        set(value) {
            field = value
            renderState(value)
        }

    private fun renderState(summaryItemStateView: SummaryItemState) {
        when (summaryItemStateView.type) {
            SummaryItemState.Type.LOADING -> {
                binding.apply {
                    ypayTotal.alpha = 0f
                    ypayContainerLabel.alpha = 0f
                    ypayCardItemAccessoryImage.gone()
                }
            }

            SummaryItemState.Type.NORMAL -> {
                bindNormalState(summaryItemStateView)
                bindTotal(summaryItemStateView)
            }
        }
    }

    private fun bindNormalState(state: SummaryItemState) {
        binding.apply {
            ypayContainerLabel.show()

            // When the lookup gives an item, the total is shown struck through beside it. For
            // example, a total of 1000 and an item price of 900 show 1000 crossed out here and 900
            // in bindTotal.
            val selectedItem = state.items[state.selectedIndex]
            if (selectedItem != null) {
                ypaySummaryViewSplitDiscount.updateDiscount { current ->
                    current.copy(
                        splitDiscount = selectedItem.splitDiscount
                    )
                }
                ypaySummaryViewSplitDiscount.show()

                // Assigning replaces any other paint flags the view had with the strike-through
                // flag alone.
                ypayOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                // getInstance takes an ISO 4217 code and throws IllegalArgumentException for any
                // other string.
                val currency = Currency.getInstance(state.currency.toString())
                ypayOldPrice.text = PriceFormatter.format(
                    currency,
                    ypayOldPrice.context.locale,
                    state.total,
                )
                ypayOldPrice.visibility = View.VISIBLE
                ypayOldPriceLine.visibility = View.VISIBLE
            } else {
                ypayOldPrice.visibility = View.GONE
                ypayOldPriceLine.visibility = View.GONE
                ypaySummaryViewSplitDiscount.hide()
            }

            if (state.subtitle != null) {
                ypaySubtitle.visibility = View.VISIBLE
                ypaySubtitleIcon.visibility = View.VISIBLE
                ypaySubtitle.text = state.subtitle
            } else {
                ypaySubtitle.visibility = View.GONE
                ypaySubtitleIcon.visibility = View.GONE
                ypaySubtitle.text = ""
            }

            if (state.quantity > 0) {
                // The plural form is picked by quantity, and the same number is also passed as the
                // format argument.
                ypayItemsCount.text = resources.getQuantityString(
                    R.plurals.itemsCount,
                    state.quantity,
                    state.quantity
                )
                ypayItemsCount.visibility = View.VISIBLE
                ypayCardItemAccessoryImage.visibility = View.VISIBLE
            } else {
                // The subtitle icon is hidden here too, even when a subtitle was set above.
                ypaySubtitleIcon.visibility = GONE
                ypayItemsCount.text = ""
                ypayItemsCount.visibility = View.GONE
                ypayCardItemAccessoryImage.visibility = View.GONE
            }
            isEnabled = state.enabled
        }
    }

    private fun bindTotal(state: SummaryItemState) {

        with(binding) {
            ypayTotal.show()

            val selectedItem = state.items[state.selectedIndex]

            // take selected item price if it exists
            // otherwise display the total
            val displayPrice  = selectedItem?.price ?: state.total

            // The same currency lookup as in bindNormalState applies here, formatted with the view
            // context's locale.
            ypayTotal.text = PriceFormatter.format(
                Currency.getInstance(state.currency.toString()),
                context.locale,
                displayPrice,
            )
        }
    }
}
