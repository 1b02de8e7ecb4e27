/*
 * Shows a split discount as percentage text, and hides its container when the discount is zero and
 * the state asks for that. Callers change it only through updateState, which replaces the state
 * with the result of their function and then redraws from that state alone.
 */
package com.yandex.pay.core.widgets.discounts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.databinding.YpayViewUserSplitDiscountBinding
import java.math.BigDecimal

class UserSplitDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        YpayViewUserSplitDiscountBinding.inflate(LayoutInflater.from(context), this, true)

    @Volatile
    private var state: UserSplitDiscountViewState =
        UserSplitDiscountViewState.default()

    private fun render() {
        // signum ignores scale, so 0.00 also counts as zero here.
        if (state.hideViewWhenZeroDiscount && state.discount.signum() == 0) {
            binding.ypaySplitImageContainerRoot.visibility = View.GONE
            return
        } else {
            binding.ypaySplitImageContainerRoot.visibility = View.VISIBLE
        }

        // A positive discount gets a minus sign, so 5 shows as −5%; a negative value already
        // carries its own sign in BigDecimal's text, and zero gets none.
        val prefix = when {
            state.discount > BigDecimal.ZERO -> "−"
            else -> ""
        }

        val discount = "$prefix${state.discount}"

        // With isDiscountUntil, the localized resource string wraps the signed number; otherwise a
        // percent sign is appended.
        binding.ypaySplitDiscountText.text = if (state.isDiscountUntil) {
            context.getString(R.string.ypay_up_to_to_n_percent).format(discount.toString())
        } else {
            "$discount%"
        }
    }

    fun updateState(update: (UserSplitDiscountViewState) -> UserSplitDiscountViewState) {
        state = update(state)
        render()
    }
}
