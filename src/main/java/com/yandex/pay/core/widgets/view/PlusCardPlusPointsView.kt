/*
 * Shows a cashback points line in one of two setups, both written into the same inflated binding.
 * payCardPromoState shows the title and a plus button wired to the given callback, and shows the
 * separator, second header and second title only when hasBankSdk is true. paymentState shows only
 * the title and hides the rest. Each call sets every visibility it touches, so the view can switch
 * between the two setups in either order.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.databinding.YpayItemCashbackPlusCardInfoBinding

public class PlusCardPlusPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = YpayItemCashbackPlusCardInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    public fun payCardPromoState(hasBankSdk: Boolean, points: Int, onPlusButtonClick: () -> Unit) {
        with(binding) {
            yPayAccruedPointsTitle.isVisible = true
            yPaySeparator.isVisible = hasBankSdk
            yPayAccruedPointsTitle2.isVisible = hasBankSdk
            yPayCashbackLinearLayoutHeader2.isVisible = hasBankSdk
            PlusButton.isVisible = true

            // The points number goes into the string resource as text, so 150 fills the
            // placeholder as "150".
            yPayAccruedPointsTitle.text = context.getString(R.string.ypay_more_on_pay_card, points.toString())
            // Setting a listener replaces the previous one, so only the callback from the latest
            // call runs on click.
            PlusButton.setOnClickListener {
                onPlusButtonClick()
            }
        }
    }

    public fun paymentState(points: Int) {
        with(binding) {
            yPayAccruedPointsTitle.isVisible = true
            yPaySeparator.isVisible = false
            yPayCashbackLinearLayoutHeader2.isVisible = false
            yPayAccruedPointsTitle2.isVisible = false
            PlusButton.isVisible = false

            yPayAccruedPointsTitle.text = context.getString(R.string.ypay_more_on_pay_card, points.toString())
        }
    }
}
