/*
 * Each level gives a title and a subtitle string for three offer cases: cashback with split, split
 * alone, and cashback alone. A null field means that level has no string for that slot.
 */
package com.yandex.pay.wigets.button.models

import androidx.annotation.StringRes
import com.yandex.pay.widgets.button.R

/**
 * How much text fits the pay button's width, with the title and subtitle shown at each level.
 * Subtitles take the cashback percent as their one argument.
 */
internal enum class ContentWidthLevel(
    @StringRes val cashbackAndSplitTitle: Int?,
    @StringRes val cashbackAndSplitSubtitle: Int?,
    @StringRes val splitOnlyTitle: Int?,
    @StringRes val splitOnlySubtitle: Int?,
    @StringRes val cashbackOnlyTitle: Int?,
    @StringRes val cashbackOnlySubtitle: Int?,
) {
    /**
     * MIN has no string in any slot, so every case at this width has neither a title nor a
     * subtitle.
     */
    MIN(null, null, null, null, null, null),
    /**
     * MEDIUM and MAX differ only in the cashback-with-split subtitle and the split-only title. The
     * split-only case has no subtitle at either level.
     */
    MEDIUM(
        R.string.ypay_pay_with, R.string.ypay_n_points_or_in_split,
        R.string.ypay_split_with, null,
        R.string.ypay_pay_with, R.string.ypay_cashback_img_n,
    ),
    MAX(
        R.string.ypay_pay_with, R.string.ypay_cashback_n_points_or_in_split,
        R.string.ypay_pay_in_split_with, null,
        R.string.ypay_pay_with, R.string.ypay_cashback_img_n,
    ),
}
