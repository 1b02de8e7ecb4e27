/*
 * Immutable input for the split discount view; default() is a zero discount, not marked as an
 * upper bound, which the view hides.
 */
package com.yandex.pay.core.widgets.discounts

import java.math.BigDecimal

data class UserSplitDiscountViewState(
    val discount: BigDecimal,
    val isDiscountUntil: Boolean,
    val hideViewWhenZeroDiscount: Boolean
) {
    companion object {
        fun default() =
            UserSplitDiscountViewState(
                discount = BigDecimal.ZERO,
                isDiscountUntil = false,
                hideViewWhenZeroDiscount = true
            )
    }
}
