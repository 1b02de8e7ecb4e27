/*
 * Draws a payment button's state into a view binding: a ripple background, a logo chosen by locale
 * and scheme, an HTML subtitle with inline tinted images, a rotating loading spinner, or error
 * text. Each of the three internal render entry points writes one part of the shared mutable
 * lastState and then redraws from it. renderPay sets colours and the logo, scales the content from
 * the button height, and derives a width level from the button width. It then dispatches to
 * renderContent, renderLoading or renderError. The width level and the state-specific content are
 * only drawn once containerContent has a non-zero width, so calls made before layout draw only
 * colours and the logo.
 */
package com.yandex.pay.wigets.button

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.text.Html
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.yandex.pay.widgets.button.R
import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding
import com.yandex.pay.wigets.button.design.drawable.YPayButtonBackgroundDrawable
import com.yandex.pay.wigets.button.design.extension.getCompatDrawable
import com.yandex.pay.wigets.button.design.extension.getDpToPx
import com.yandex.pay.wigets.button.design.extension.isDarkMode
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.getCode
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

/**
 * Open so subclasses can override renderContent. Every other step is private or internal.
 */
internal open class YPayAdaptiveViewConfigurator(
    private val binding: YpayViewButtonPayBinding,
) {

    private val context: Context
        get() = binding.root.context

    /**
     * The one state object that every render entry point changes in place and passes on. A part
     * written by one call stays in force for all later calls.
     */
    @Volatile
    private var lastState: YPayButtonState = YPayButtonState.defaultState

    /**
     * Written only inside renderPay once containerContent has been laid out. Before that it reads
     * MAX.
     */
    var contentWidthLevel: ContentWidthLevel = ContentWidthLevel.MAX
        private set

    /**
     * Reads the root's current layout height, which is 0 before the first layout pass.
     */
    private val buttonHeight: Int
        get() = binding.root.height

    private val buttonWidth: Int
        get() = binding.root.width

    /**
     * Turns the spinner one full circle per second, at constant speed and with no end.
     * renderLoading starts it, and renderError and renderContent cancel it.
     */
    private val loadingAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
        binding.progressLoading,
        "rotation",
        0f,
        360f
    ).apply {
        repeatCount = ObjectAnimator.INFINITE
        duration = 1000L
        interpolator = LinearInterpolator()
    }

    // Keyed by (locale code, is dark scheme)
    private val logoPayImageResMap: Map<Pair<String, Boolean>, Int> = mapOf(
        ("ru" to false) to R.drawable.ypay_ic_logo_light_theme_ru,
        ("en" to false) to R.drawable.ypay_ic_logo_light_theme_en,
        ("ru" to true) to R.drawable.ypay_ic_logo_dark_theme_ru,
        ("en" to true) to R.drawable.ypay_ic_logo_dark_theme_en,
    )

    /**
     * Uses the same key shape as the pay logo map and is read only by getSplitTitleImageRes.
     */
    private val logoSplitImageResMap: Map<Pair<String, Boolean>, Int> = mapOf(
        ("ru" to false) to R.drawable.ypay_ic_split_logo_light_theme_ru,
        ("en" to false) to R.drawable.ypay_ic_split_logo_light_theme_en,
        ("ru" to true) to R.drawable.ypay_ic_split_logo_dark_theme_ru,
        ("en" to true) to R.drawable.ypay_ic_split_logo_dark_theme_en,
    )

    /**
     * Looks up the locale code together with the resolved dark flag. A code other than "ru" or
     * "en" misses the map and falls back to the English logo. That fallback is picked by the
     * system night mode rather than by the colour scheme.
     */
    private fun getPayTitleImageRes(hostConfiguration: YPayButtonState.HostConfiguration): Int =
        logoPayImageResMap[
            Pair(
                hostConfiguration.locale.getCode(),
                hostConfiguration.colorScheme.isDarkScheme()
            )
        ]
            ?: if (context.resources.isDarkMode()) {
                R.drawable.ypay_ic_logo_dark_theme_en
            } else {
                R.drawable.ypay_ic_logo_light_theme_en
            }

    /**
     * Same lookup and fallback as getPayTitleImageRes, over the split logo map. renderPay uses it
     * for split-only personalization.
     */
    private fun getSplitTitleImageRes(hostConfiguration: YPayButtonState.HostConfiguration): Int =
        logoSplitImageResMap[
            Pair(
                hostConfiguration.locale.getCode(),
                hostConfiguration.colorScheme.isDarkScheme()
            )
        ]
            ?: if (context.resources.isDarkMode()) {
                R.drawable.ypay_ic_split_logo_dark_theme_en
            } else {
                R.drawable.ypay_ic_split_logo_light_theme_en
            }

    // Resolves <img src="..."> tags in subtitle HTML to tinted drawables sized to the subtitle text
    private fun getSubtitleImageLoader(colorScheme: YPayButtonColorScheme) =
        Html.ImageGetter { source ->
            val formDrawable = when (source) {
                // The !! in each branch throws if the drawable cannot be loaded.
                IMAGE_CASHBACK_SRC -> {
                    context.getCompatDrawable(R.drawable.ypay_container_plus_logo_black)!!
                }
                IMAGE_SPLIT_SRC -> {
                    context.getCompatDrawable(R.drawable.ypay_container_split_logo_black)!!
                }
                IMAGE_YANDEX_RU_SRC -> {
                    context.getCompatDrawable(R.drawable.ypay_ic_pay_logo_black_ru)!!
                }
                IMAGE_YANDEX_EN_SRC -> {
                    context.getCompatDrawable(R.drawable.ypay_ic_pay_logo_black_en)!!
                }
                else -> {
                    context.getCompatDrawable(R.drawable.ypay_container_plus_logo_black)!!
                }
            }
            // textSize is in pixels, so the image is as tall as the subtitle font.
            val height = binding.textSubtitle.textSize
            formDrawable.setTint(context.getColor(getSubtitleTextColor(colorScheme)))
            // Keeps the aspect ratio. For a 42 px text size and a 21×60 drawable, the ratio is 2
            // and the bounds become 120×42.
            val ratio = height.toFloat() / formDrawable.intrinsicHeight.toFloat()
            formDrawable.setBounds(
                0,
                0,
                (formDrawable.intrinsicWidth * ratio).toInt(),
                height.toInt()
            )
            formDrawable
        }

    @ColorRes
    private fun getSubtitleTextColor(colorScheme: YPayButtonColorScheme): Int =
        when {
            colorScheme.isDarkScheme() && context.resources.isDarkMode() ->
                R.color.ypay_default_600
            colorScheme.isDarkScheme() && !context.resources.isDarkMode() ->
                R.color.ypay_default_200
            !colorScheme.isDarkScheme() && context.resources.isDarkMode() ->
                R.color.ypay_default_200
            else ->
                R.color.ypay_default_600
        }

    @ColorRes
    private fun getTitleTextColorRes(state: YPayButtonState): Int =
        when {
            state.hostConfiguration.colorScheme.isDarkScheme() && context.resources.isDarkMode() ->
                R.color.ypay_default_900
            state.hostConfiguration.colorScheme.isDarkScheme() && !context.resources.isDarkMode() ->
                R.color.ypay_default_0
            !state.hostConfiguration.colorScheme.isDarkScheme() && context.resources.isDarkMode() ->
                R.color.ypay_default_0
            else ->
                R.color.ypay_default_900
        }

    /**
     * SYSTEM resolves to the opposite of the system's night mode: a dark scheme when the system is
     * light.
     */
    private fun YPayButtonColorScheme.isDarkScheme(): Boolean =
        when (this) {
            YPayButtonColorScheme.SYSTEM -> !context.resources.isDarkMode()
            YPayButtonColorScheme.DARK -> true
            YPayButtonColorScheme.LIGHT -> false
        }

    /**
     * Builds a fresh background on each call, so scheme, outline and corner radius changes take
     * effect.
     */
    private fun renderBackground(state: YPayButtonState) {
        val hostConfiguration = state.hostConfiguration
        // Uses the same split-only test as the title logo choice in renderPay.
        val background = YPayButtonBackgroundDrawable(
            splitOnly = state.personalizationConfig.hasSplit && state.personalizationConfig.cashback == null,
            isDarkDrawable = hostConfiguration.colorScheme.isDarkScheme(),
            hasOutline = hostConfiguration.hasOutline,
            context = context
        )
        background.updateCornerRadius(hostConfiguration.cornerRadius)
        val colorStateList = ColorStateList.valueOf(
            context.resources.getColor(
                R.color.ypay_payment_button_edge_effect,
                context.theme
            )
        )
        // The background is the ripple's content layer, with no separate mask.
        binding.root.background = RippleDrawable(colorStateList, background, null)
    }

    /**
     * isInvisible hides the spinner and the data but keeps their layout space, so the button does
     * not change size. The message gets shorter as the width level drops.
     */
    private fun renderError(
        state: YPayButtonState,
        contentWidthLevel: ContentWidthLevel
    ) {
        with(binding) {
            progressLoading.isInvisible = true
            containerData.isInvisible = true
            textErrorMessage.isVisible = true
            textErrorMessage.setTextColor(context.getColor(getTitleTextColorRes(state)))
            loadingAnimator.cancel()
            when (contentWidthLevel) {
                ContentWidthLevel.MAX ->
                    textErrorMessage.text =
                        context.getString(R.string.ypay_something_went_wrong)
                ContentWidthLevel.MEDIUM ->
                    textErrorMessage.text =
                        context.getString(R.string.ypay_something_wrong)
                ContentWidthLevel.MIN ->
                    textErrorMessage.text =
                        context.getString(R.string.ypay_error)
            }
        }
    }

    /**
     * If the spinner drawable fails to load, the image is cleared and the animator still runs.
     */
    private fun renderLoading(state: YPayButtonState) {
        with(binding) {
            progressLoading.isVisible = true
            containerData.isInvisible = true
            textErrorMessage.isInvisible = true
            progressLoading.setImageDrawable(
                context.getCompatDrawable(R.drawable.ypay_ic_ellipse_loading)
                    ?.apply { setTint(context.getColor(getTitleTextColorRes(state))) }
            )
            loadingAnimator.start()
        }
    }

    private fun renderPay(state: YPayButtonState) {
        with(binding) {
            textTitle.setTextColor(context.getColor(getTitleTextColorRes(state)))
            textSubtitle.setTextColor(
                context.getColor(getSubtitleTextColor(state.hostConfiguration.colorScheme))
            )
            // Split with no cashback shows the split logo. Every other combination shows the pay
            // logo.
            val titleRes = if (
                state.personalizationConfig.hasSplit &&
                state.personalizationConfig.cashback == null
            ) {
                getSplitTitleImageRes(state.hostConfiguration)
            } else {
                getPayTitleImageRes(state.hostConfiguration)
            }
            imageLogo.setImageDrawable(context.getCompatDrawable(titleRes))

            // Content is scaled relative to the average button height
            val scaling = if (containerContent.height != 0) {
                val value = buttonHeight.toFloat() / AVERAGE_SCALING_HEIGHT.toFloat()
                if (value <= 0.75f) {
                    textSubtitle.isGone = true
                    value + 0.1f
                } else {
                    value
                }.also {
                    if (it > 1.30f) return@also
                    containerContent.scaleX = it
                    containerContent.scaleY = it
                }
            } else {
                1f
            }
            // The width thresholds grow and shrink with the same scale as the content.
            val maxWidth = (YPayButton.MAX_WIDTH * scaling).toInt()
            val mediumWidth = (YPayButton.MEDIUM_WIDTH * scaling).toInt()
            if (containerContent.width != 0) {
                // The ranges meet at their ends and the first match wins, so a width exactly at
                // maxWidth is MAX and one exactly at mediumWidth is MEDIUM. Only MAX and MEDIUM
                // set text sizes, which are sp values. MIN keeps whatever sizes were set before.
                contentWidthLevel = when (buttonWidth) {
                    in maxWidth..Int.MAX_VALUE -> {
                        textTitle.textSize = 18.0f
                        textSubtitle.textSize = 14.0f
                        ContentWidthLevel.MAX
                    }
                    in mediumWidth..maxWidth -> {
                        textTitle.textSize = 16.0f
                        textSubtitle.textSize = 12.0f
                        ContentWidthLevel.MEDIUM
                    }
                    in 0..mediumWidth ->
                        ContentWidthLevel.MIN
                    else ->
                        ContentWidthLevel.MIN
                }
                // The state-specific view is drawn only inside this width check, so before layout
                // none of the three is shown.
                when (state.contentState) {
                    YPayButtonState.ContentState.CONTENT ->
                        renderContent(
                            state.personalizationConfig,
                            contentWidthLevel,
                            state.hostConfiguration.colorScheme,
                        )
                    YPayButtonState.ContentState.LOADING ->
                        renderLoading(state)
                    YPayButtonState.ContentState.ERROR ->
                        renderError(state, contentWidthLevel)
                }
            }
        }
    }

    /**
     * Picks subtitle and title string resources from the width level based on personalization.
     * Because it sets the subtitle visibility again, it can bring back a subtitle that renderPay
     * hid on a short button.
     */
    open fun renderContent(
        personalization: YPayButtonPersonalization,
        level: ContentWidthLevel,
        colorScheme: YPayButtonColorScheme,
    ) {
        with(binding) {
            containerData.isVisible = true
            progressLoading.isInvisible = true
            textErrorMessage.isInvisible = true
            loadingAnimator.cancel()

            // With neither split nor cashback there is no subtitle, and the title comes from
            // cashbackAndSplitTitle. Any resource the level gives as null hides that text view.
            val (subtitleRes, titleRes) = when {
                personalization.hasSplit && personalization.cashback != null ->
                    level.cashbackAndSplitSubtitle to level.cashbackAndSplitTitle
                personalization.hasSplit &&
                    personalization.cashback == null ->
                    level.splitOnlySubtitle to level.splitOnlyTitle
                !personalization.hasSplit && personalization.cashback != null ->
                    level.cashbackOnlySubtitle to level.cashbackOnlyTitle
                else ->
                    null to level.cashbackAndSplitTitle
            }
            if (subtitleRes != null) {
                // The cashback value fills the string's format argument, or an empty string when
                // there is none. The result is then parsed as HTML so that image tags become
                // inline drawables.
                textSubtitle.text = context.getString(
                    subtitleRes,
                    personalization.cashback?.value ?: ""
                ).saturateWithSubtitleImages(colorScheme)
                textSubtitle.isVisible = true
            } else {
                textSubtitle.isGone = true
            }
            if (titleRes != null) {
                textTitle.text = context.getString(titleRes)
                textTitle.isVisible = true
            } else {
                textTitle.isGone = true
            }
        }
    }

    /**
     * Compact HTML mode, with image tags resolved by the subtitle image loader and no custom tag
     * handler.
     */
    fun String.saturateWithSubtitleImages(colorScheme: YPayButtonColorScheme) =
        HtmlCompat.fromHtml(
            this,
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            getSubtitleImageLoader(colorScheme),
            null
        )

    /**
     * Changes only the content state, so the background stays as it was. Background inputs come
     * only from host configuration and personalization.
     */
    internal fun renderContentState(contentState: YPayButtonState.ContentState) {
        lastState.contentState = contentState
        renderPay(lastState)
    }

    /**
     * Host configuration feeds both the background and the colours and logo, so both are redrawn.
     */
    internal fun renderHostConfig(hostConfig: YPayButtonState.HostConfiguration) {
        lastState.hostConfiguration = hostConfig
        renderBackground(lastState)
        renderPay(lastState)
    }

    /**
     * Personalization decides the split-only background and the title logo, so both are redrawn.
     */
    internal fun renderPersonalization(personalizationConfig: YPayButtonPersonalization) {
        lastState.personalizationConfig = personalizationConfig
        renderBackground(lastState)
        renderPay(lastState)
    }

    /**
     * The src values are the image tag sources that getSubtitleImageLoader matches.
     */
    private companion object {
        @Deprecated("")
        const val IMAGE_SPLIT_SRC = "image_split"

        @Deprecated("")
        const val IMAGE_CASHBACK_SRC = "image_cashback"

        @Deprecated("")
        const val IMAGE_YANDEX_RU_SRC = "image_yandex_pay_ru"

        @Deprecated("")
        const val IMAGE_YANDEX_EN_SRC = "image_yandex_pay_en"

        /**
         * Computed once, as the value getDpToPx gives for 52. This is the height at which the
         * content scale is 1.
         */
        val AVERAGE_SCALING_HEIGHT = 52.getDpToPx()
    }
}
