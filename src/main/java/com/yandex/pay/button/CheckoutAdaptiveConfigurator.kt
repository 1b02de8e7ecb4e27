/*
 * Sets the checkout title and subtitle of the pay button after the base adaptive configurator has
 * rendered. The split flag and whether cashback is present pick one of four subtitle and title
 * resource pairs, each resolved for the current width level by the mappers in YPayButtonExt. A
 * null resource hides its text view; otherwise the string is shown and the view made visible.
 */
package com.yandex.pay.button

import android.content.Context
import androidx.core.view.isVisible
import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding
import com.yandex.pay.wigets.button.YPayAdaptiveViewConfigurator
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

internal class CheckoutAdaptiveConfigurator(
    private val binding: YpayViewButtonPayBinding
) : YPayAdaptiveViewConfigurator(binding) {

    private val context: Context
        get() = binding.root.context

    override fun renderContent(
        personalization: YPayButtonPersonalization,
        level: ContentWidthLevel,
        colorScheme: YPayButtonColorScheme,
    ) {
        super.renderContent(personalization, level, colorScheme)

        // For example, hasSplit true with a null cashback at MEDIUM gives the in-split image
        // subtitle and the short checkout title.
        val (subtitleRes, titleRes) =
            if (personalization.hasSplit && personalization.cashback != null) {
                level.toCheckoutCashbackAndSplitSubtitle() to
                    level.toCheckoutCashbackAndSplitTitle()
            } else if (personalization.hasSplit && personalization.cashback == null) {
                level.toCheckoutSplitOnlySubtitle() to
                    level.toCheckoutSplitOnlyTitle()
            } else if (!personalization.hasSplit && personalization.cashback != null) {
                level.toCheckoutCashbackOnlySubtitle() to
                    level.toCheckoutCashbackOnlyTitle()
            } else {
                // With neither split nor cashback, no subtitle is shown and the cashback-and-split
                // title is reused.
                null to level.toCheckoutCashbackAndSplitTitle()
            }

        if (subtitleRes != null) {
            // The cashback value fills the subtitle's format argument before subtitle images are
            // applied for the color scheme.
            binding.textSubtitle.text = context.getString(subtitleRes, personalization.cashback?.value ?: "")
                .saturateWithSubtitleImages(colorScheme = colorScheme)
            binding.textSubtitle.isVisible = true
        } else {
            binding.textSubtitle.isVisible = false
        }

        if (titleRes != null) {
            binding.textTitle.setText(context.getString(titleRes))
            binding.textTitle.isVisible = true
        } else {
            binding.textTitle.isVisible = false
        }
    }
}
