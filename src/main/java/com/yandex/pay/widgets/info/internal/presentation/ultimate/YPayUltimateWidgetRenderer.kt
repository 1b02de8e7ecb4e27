/*
 * Styles and fills the preview widget's view binding for split payment plans, switching it between
 * a shimmer placeholder and the loaded content. renderCommon applies the theme, background,
 * paddings and checkout button styling. renderLoadingState shows the shimmer blocks and hides the
 * content views. renderLoadedState shows the content, rebuilds one button per plan and fills the
 * progress and subtitle from the selected plan. Colours and drawables come from private maps keyed
 * by RenderTheme, sometimes paired with a selected or overpayment flag, so most setters skip
 * styling when a key is missing.
 */
package com.yandex.pay.widgets.info.internal.presentation.ultimate

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetBackground
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetHeader
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetSize
import com.yandex.pay.widgets.info.api.view.YPayUltimateWidgetView
import com.yandex.pay.widgets.info.databinding.YpayViewBnplPreviewWidgetBinding
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.domain.model.SplitInfo
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.presentation.utils.toPrice
import java.util.Currency

/**
 * Stateless singleton whose render functions are extensions on the binding, so callers need this
 * object in scope to call them. All view state lives in the binding.
 */
internal object YPayUltimateWidgetRenderer {

    /**
     * The first argument is the formatted per-payment price and the second is the payment count,
     * for example "1 000 × 4".
     */
    private const val SPLIT_PLAN_AMOUNT_FORMAT = "%s × %s"

    /**
     * Only the logo, title and subtitle are returned, not the logo spacer.
     */
    internal fun YpayViewBnplPreviewWidgetBinding.getHeaderViews(): List<View> {
        return listOf(
            ypayLogo,
            ypayTitle,
            ypaySubtitle
        )
    }

    /**
     * Setting root visible at the end may be undone by renderLoadedState, which hides root when
     * there are no plans. The checkout shimmer and its spacer follow hasCheckoutButton even while
     * loading.
     */
    internal fun YpayViewBnplPreviewWidgetBinding.renderCommon(
        theme: RenderTheme,
        viewState: YPayUltimateWidgetView.ViewState,
    ) {
        root.setWidgetBackground(theme, viewState)
        setPaddings(viewState)
        ypayTitle.setTitleText(theme)
        ypayTitle.setMainTextColor(theme)
        ypayInfoIcon.setInfoIcon(theme)
        // Resets any buttons already in the plans layout to unselected styling. Selection styling
        // is applied only when setPlansButtons rebuilds them.
        ypaySplitPlansButtonsLayout.configurePlansButtons(theme)
        ypayCheckoutButton.setCheckoutButtonBackground(theme)
        ypayCheckoutButton.setCheckoutButtonTextColor(theme)
        ypayBotShimmerSpace.isVisible = viewState.hasCheckoutButton
        ypayBlockShimmerCheckoutButton.isVisible = viewState.hasCheckoutButton
        root.isVisible = true
    }

    internal fun YpayViewBnplPreviewWidgetBinding.renderLoadedState(
        theme: RenderTheme,
        state: YPayUltimateWidgetView.LoadState.Loaded,
        viewState: YPayUltimateWidgetView.ViewState,
        selectPlan: (splitPlan: SplitPlanValues) -> Unit
    ) {
        // A null splitInfo or an empty plan list both hide the whole widget.
        root.isVisible = state.splitInfo?.plans?.isNotEmpty() == true
        ypayBlockShimmerFrame.isVisible = false
        // Every content view is made visible first so the lines after it can hide the ones this
        // state does not need. Reversing the order would undo those hides.
        getContentViews(this).forEach { it.isVisible = true }
        ypayBotSpace.isVisible = viewState.hasCheckoutButton
        ypayCheckoutButton.isVisible = viewState.hasCheckoutButton
        // Elvis binds tighter than the comparison, so this reads as (size ?: 0) > 1. The plan
        // selector appears only when there are at least two plans to choose from.
        ypaySplitPlansButtonsLayout.isVisible = state.splitInfo?.plans?.size ?: 0 > 1
        setHeader(viewState.header)
        state.splitInfo?.let { splitInfo ->
            ypaySplitPlansButtonsLayout.setPlansButtons(
                splitInfo = splitInfo,
                selectedPlan = state.selectedPlan,
                theme = theme,
                selectPlan = selectPlan,
            )
        }
        // With no selected plan, the progress and subtitle keep whatever they showed before.
        state.selectedPlan?.let { selectedPlan ->
            ypaySplitProgress.render(selectedPlan, theme)
            ypaySubtitle.setSubtitleText(selectedPlan, theme)
        }
    }

    internal fun YpayViewBnplPreviewWidgetBinding.renderLoadingState(
        theme: RenderTheme,
        viewState: YPayUltimateWidgetView.ViewState,
    ) {
        ypayBlockShimmerFrame.isVisible = true
        // The header shimmer height follows the header variant, so the placeholder matches the
        // header it stands in for.
        ypayBlockShimmerHeader.setHeaderShimmerHeight(viewState.header)
        ypayBlockShimmerHeader.setShimmerBackground(theme)
        ypayBlockShimmerPlans.setShimmerBackground(theme)
        ypayBlockShimmerProgress.setShimmerBackground(theme)
        ypayBlockShimmerCheckoutButton.setCheckoutButtonBackground(theme)
        // isGone keeps the hidden content from taking layout space while the shimmer frame is
        // shown.
        getContentViews(this).forEach { it.isGone = true }
    }

    /**
     * These views are toggled together between the loading and loaded states.
     */
    private fun getContentViews(binding: YpayViewBnplPreviewWidgetBinding): List<View> {
        return listOf(
            binding.ypayLogo,
            binding.ypayLogoSpace,
            binding.ypayTitle,
            binding.ypaySubtitle,
            binding.ypaySplitPlansButtonsLayout,
            binding.ypaySplitProgress,
            binding.ypayCheckoutButton
        )
    }

    /**
     * All six spacers, shimmer and content alike, are given the padding height in setPaddings.
     */
    private fun getVerticalSpaceViews(binding: YpayViewBnplPreviewWidgetBinding): List<Space> {
        return listOf(
            binding.ypayTopShimmerSpace,
            binding.ypayMidShimmerSpace,
            binding.ypayBotShimmerSpace,
            binding.ypayTopSpace,
            binding.ypayMidSpace,
            binding.ypayBotSpace
        )
    }

    /**
     * Only STANDARD shows the logo, its spacer and the title. MINIFIED leaves just the subtitle
     * among the header views. isVisible set to false hides a view as GONE.
     */
    private fun YpayViewBnplPreviewWidgetBinding.setHeader(header: WidgetHeader) {
        ypayLogo.isVisible = header == WidgetHeader.STANDARD
        ypayLogoSpace.isVisible = header == WidgetHeader.STANDARD
        ypayTitle.isGone = header != WidgetHeader.STANDARD
    }

    private fun View.setHeaderShimmerHeight(header: WidgetHeader) {
        // This when has no else branch, so adding a WidgetHeader value requires adding a height
        // here.
        val height = when (header) {
            WidgetHeader.STANDARD ->
                this.resources.getDimension(R.dimen.ypay_bnpl_preview_widget_header_shimmer_height)
            WidgetHeader.MINIFIED ->
                this.resources.getDimension(R.dimen.ypay_bnpl_preview_widget_minified_header_shimmer_height)
        }.toInt()
        this.updateLayoutParams {
            this.height = height
        }
        // Changing height through layout params needs a fresh layout pass before it takes effect.
        requestLayout()
    }

    /**
     * Builds "title" followed by one space and turns that space into an inline arrow image. For a
     * title of length 5, the span covers [5, 6), which is exactly the appended space.
     */
    private fun TextView.setTitleText(theme: RenderTheme) {
        val title = context.getString(R.string.ypay_bnpl_preview_widget_split_title)
        val arrow = SpannableStringBuilder(title)
            .append(' ')
            .apply {
                val arrowDrawableId = arrowDrawableMap[theme]
                val arrowDrawable = arrowDrawableId?.let { ImageSpan(context, it) }
                setSpan(arrowDrawable, title.count(), title.count() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        text = arrow
    }

    /**
     * Builds a fresh GradientDrawable on every call instead of mutating the current background.
     */
    private fun View.setWidgetBackground(
        theme: RenderTheme,
        viewState: YPayUltimateWidgetView.ViewState,
    ) {
        // STANDARD uses the theme colour, TRANSPARENT uses a fixed colour, and CUSTOM uses the
        // caller's colour. A null result leaves the drawable without a fill colour.
        val backgroundColor = when (viewState.background) {
            WidgetBackground.STANDARD ->
                widgetBackgroundColorMap[theme]?.let { resources.getColor(it) }
            WidgetBackground.TRANSPARENT ->
                resources.getColor(R.color.ypay_widgets_background_trans)
            WidgetBackground.CUSTOM -> viewState.backgroundColor
        }
        // The stroke is added only when an outline is requested and the theme has an outline
        // colour.
        val strokeColor = if (viewState.hasOutline) {
            widgetOutlineColorMap[theme]?.let { resources.getColor(it) }
        } else {
            null
        }
        val background = GradientDrawable().also { background ->
            if (viewState.hasPadding) {
                // Corners are rounded only when the widget has padding. viewState.radius overrides
                // the default corner dimension.
                background.cornerRadius = viewState.radius ?: resources.getDimension(R.dimen.ypay_widget_corner_radius)
            }
            strokeColor?.let {
                background.setStroke(resources.getDimension(R.dimen.ypay_widget_stroke_width).toInt(), strokeColor)
            }
            backgroundColor?.let { background.setColor(it) }
        }
        setBackgroundDrawable(background)
    }

    /**
     * WidgetSize picks both the padding and the logo spacer width. Both lookups use exhaustive
     * when expressions.
     */
    private fun YpayViewBnplPreviewWidgetBinding.setPaddings(viewState: YPayUltimateWidgetView.ViewState) {
        val paddingValue = when (viewState.size) {
            WidgetSize.SMALL ->
                root.resources.getDimension(R.dimen.ypay_bnpl_preview_widget_padding_small)
            WidgetSize.MEDIUM ->
                root.resources.getDimension(R.dimen.ypay_bnpl_preview_widget_padding_medium)
        }.toInt()
        val spaceWidth = when (viewState.size) {
            WidgetSize.SMALL ->
                root.resources.getDimension(R.dimen.ypay_bnpl_preview_widget_logo_space_small)
            WidgetSize.MEDIUM ->
                root.resources.getDimension(R.dimen.ypay_bnpl_preview_widget_logo_space_medium)
        }.toInt()
        // Without padding the root gets zero padding, but the vertical spacers below still take
        // paddingValue, so the inner spacing stays the same.
        val padding = if (viewState.hasPadding) {
            paddingValue
        } else {
            0
        }
        root.setPadding(padding, padding, padding, padding)
        getVerticalSpaceViews(this).forEach {
            it.updateLayoutParams {
                height = paddingValue
            }
            it.requestLayout()
        }
        ypayLogoSpace.updateLayoutParams {
            width = spaceWidth
        }
        ypayLogoSpace.requestLayout()
    }

    private fun TextView.setMainTextColor(theme: RenderTheme) {
        mainTextColorMap[theme]?.let { setTextColor(resources.getColor(it)) }
    }

    /**
     * Draws "amount × count" in bold, larger and in the main text colour. It then adds the
     * overpayment text after one space, coloured by whether the plan has an overpayment.
     */
    private fun TextView.setSubtitleText(
        plan: SplitPlanValues,
        theme: RenderTheme
    ) {
        val paymentAmountText = getPaymentsAmountText(this, plan)
        val overpaymentText = getOverpaymentText(this, plan)
        val hasOverpayment = plan.overpaymentType is SplitPlanValues.OverpaymentType.Overpayment
        val text = "$paymentAmountText $overpaymentText"
        val span = SpannableStringBuilder().append(text)
        span.setSpan(
            getPaymentAmountTextColorSpan(this, theme),
            0,
            paymentAmountText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            getPaymentAmountTextSizeSpan(this),
            0,
            paymentAmountText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            getPaymentAmountTextStyleSpan(),
            0,
            paymentAmountText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The +1 skips the separating space. For example, if the amount text has length 11, the
        // overpayment span runs from 12 to the end of the text.
        span.setSpan(
            getOverpaymentTextColorSpan(this, theme, hasOverpayment),
            paymentAmountText.length + 1,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = span
    }

    private fun ImageView.setInfoIcon(theme: RenderTheme) {
        infoDrawableMap[theme]?.let { setImageResource(it) }
    }

    /**
     * Scales the amount by the ratio of two typography dimensions. For example, 32px over 26px
     * gives about 1.23 times the base text size.
     */
    private fun getPaymentAmountTextSizeSpan(view: View): RelativeSizeSpan {
        return RelativeSizeSpan(
            view.resources.getDimension(com.yandex.pay.core.typography.R.dimen.ypay_text_16) /
                view.resources.getDimension(com.yandex.pay.core.typography.R.dimen.ypay_text_13)
        )
    }

    private fun getPaymentAmountTextStyleSpan(): StyleSpan = StyleSpan(Typeface.BOLD)

    private fun getPaymentAmountTextColorSpan(view: View, theme: RenderTheme): ForegroundColorSpan? {
        return mainTextColorMap[theme]?.let { ForegroundColorSpan(view.resources.getColor(it)) }
    }

    private fun getOverpaymentTextColorSpan(
        view: View,
        theme: RenderTheme,
        hasOverpayment: Boolean,
    ): ForegroundColorSpan? {
        // The key pairs the theme with hasOverpayment. True picks the info text colours and false
        // picks the main text colours.
        return overpayTextColorMap[theme to hasOverpayment]?.let { resourceId ->
            ForegroundColorSpan(view.resources.getColor(resourceId))
        }
    }

    /**
     * Exhaustive over OverpaymentType. An overpayment is formatted as a price in the plan's
     * currency, and otherwise a fixed suffix string is used.
     */
    private fun getOverpaymentText(view: View, plan: SplitPlanValues): String {
        return when (val overpaymentType = plan.overpaymentType) {
            is SplitPlanValues.OverpaymentType.Overpayment -> {
                // Currency.getInstance throws IllegalArgumentException when the code name is not a
                // known ISO 4217 code.
                val currency = Currency.getInstance(plan.splitCurrencyCode.name)
                view.context.getString(
                    R.string.ypay_bnpl_preview_widget_split_overpayment_format,
                    overpaymentType.amount.toPrice(view.context, currency)
                )
            }
            is SplitPlanValues.OverpaymentType.WithoutOverpayment ->
                view.context.getString(R.string.ypay_checkout_widget_split_title_overpay_suffix)
        }
    }

    /**
     * A promo plan shows the second payment's amount and counts every payment except the first.
     * For example, 5 payments give "amount of payment 2 × 4". A non-promo plan shows the last
     * payment's amount times the total count, so 6 payments give "last × 6".
     */
    private fun getPaymentsAmountText(view: View, plan: SplitPlanValues): String {
        val currency = Currency.getInstance(plan.splitCurrencyCode.name)
        val paymentAmountStr = if (plan.isPromo) {
            // Promo plans need at least two payments here, otherwise indexing throws.
            val amount = plan.planPayments[1].amount
            val monthsAmount = plan.planPayments.size - 1
            amount.toString() to monthsAmount
        } else {
            val amount = plan.planPayments.last().amount
            val monthsAmount = plan.planPayments.size
            amount.toString() to monthsAmount
        }
        return String.format(
            SPLIT_PLAN_AMOUNT_FORMAT,
            paymentAmountStr.first.toPrice(view.context, currency),
            paymentAmountStr.second
        )
    }

    private fun LinearLayout.setPlansButtonsBackground(theme: RenderTheme) {
        plansButtonsBackgroundMap[theme]?.let { setBackgroundResource(it) }
    }

    /**
     * Rebuilds the buttons from scratch on each loaded render.
     */
    private fun LinearLayout.setPlansButtons(
        splitInfo: SplitInfo,
        selectedPlan: SplitPlanValues?,
        theme: RenderTheme,
        selectPlan: (splitPlan: SplitPlanValues) -> Unit,
    ) {
        // Clearing first keeps child index i aligned with plan i. Without it, repeated renders
        // would append duplicate buttons and getChildAt would return stale ones.
        removeAllViews()
        splitInfo.plans.forEachIndexed { i, plan ->
            View.inflate(context, R.layout.ypay_view_bnpl_preview_widget_plan_button, this)
            // View.inflate with this layout as root attaches the new button, so it becomes child
            // i.
            val planButton = getChildAt(i) as Button
            planButton.text = if (plan.isPromo) {
                // Симуляция отрисовки view в кнопке с использованием SpannableString.
                val space = " "
                SpannableStringBuilder(space)
                    .apply {
                        // The lookup uses the payment count minus one. For example, 5 payments
                        // give key 4. A count with no entry yields a null span, and the button
                        // then shows only the space.
                        val planButtonPromoIconId = planButtonPromoIcon[plan.planPayments.size - 1]
                        val planButtonPromoIcon = planButtonPromoIconId?.let { ImageSpan(planButton.context, it) }
                        setSpan(
                            planButtonPromoIcon,
                            0,
                            space.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
            } else {
                // Non-promo plans show a short month label built from plan.months.
                planButton.context.getString(R.string.ypay_bnpl_preview_widget_split_month_short_format, plan.months)
            }
            planButton.configurePlanButton(
                theme = theme,
                isPlanSelected = selectedPlan == plan
            )
            // The click only reports the plan through the callback. Restyling the buttons for the
            // new selection happens when renderLoadedState runs again.
            planButton.setOnClickListener {
                selectPlan.invoke(plan)
            }
        }
    }

    private fun LinearLayout.configurePlansButtons(theme: RenderTheme) {
        setPlansButtonsBackground(theme)
        children
            .mapNotNull { it as? Button }
            .forEach { it.configurePlanButton(theme, false) }
    }

    /**
     * Text colour and background are both chosen by the same theme and selection key.
     */
    private fun Button.configurePlanButton(
        theme: RenderTheme,
        isPlanSelected: Boolean,
    ) {
        setPlanButtonTextColor(theme, isPlanSelected)
        setPlanButtonBackground(theme, isPlanSelected)
    }

    private fun Button.setPlanButtonBackground(
        theme: RenderTheme,
        isPlanSelected: Boolean,
    ) {
        planButtonBackgroundMap[theme to isPlanSelected]?.let { setBackgroundResource(it) }
    }

    private fun Button.setPlanButtonTextColor(
        theme: RenderTheme,
        isPlanSelected: Boolean,
    ) {
        planButtonTextColorMap[theme to isPlanSelected]?.let { color ->
            setTextColor(resources.getColor(color))
        }
    }

    private fun View.setCheckoutButtonBackground(theme: RenderTheme) {
        checkoutButtonBackgroundMap[theme]?.let { setBackgroundResource(it) }
    }

    private fun Button.setCheckoutButtonTextColor(theme: RenderTheme) {
        checkoutButtonTextColorMap[theme]?.let {
            setTextColor(resources.getColor(it))
        }
    }

    /**
     * Shared by the header, plans and progress placeholders.
     */
    private fun View.setShimmerBackground(theme: RenderTheme) {
        shimmerBackgroundMap[theme]
            ?.let(::setBackgroundResource)
    }

    /**
     * Theme-keyed resource ids. A theme absent from a map produces a null lookup, and the setter
     * that uses the map then leaves the view as it was.
     */
    private val widgetBackgroundColorMap = mapOf(
        RenderTheme.LIGHT to R.color.ypay_bnpl_preview_widget_background_light,
        RenderTheme.DARK to R.color.ypay_bnpl_preview_widget_background_dark,
    )

    private val widgetOutlineColorMap = mapOf(
        RenderTheme.LIGHT to R.color.ypay_widgets_outline_border_light,
        RenderTheme.DARK to R.color.ypay_widgets_outline_border_dark,
    )

    private val shimmerBackgroundMap = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_bg_bnpl_preview_widget_shimmer_light,
        RenderTheme.DARK to R.drawable.ypay_bg_bnpl_preview_widget_shimmer_dark,
    )

    private val mainTextColorMap = mapOf(
        RenderTheme.LIGHT to R.color.ypay_widgets_main_text_light,
        RenderTheme.DARK to R.color.ypay_widgets_main_text_dark
    )

    private val arrowDrawableMap = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_ic_bnpl_preview_widget_arrow_light,
        RenderTheme.DARK to R.drawable.ypay_ic_bnpl_preview_widget_arrow_dark
    )

    private val infoDrawableMap = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_ic_bnpl_preview_widget_info_light,
        RenderTheme.DARK to R.drawable.ypay_ic_bnpl_preview_widget_info_dark
    )

    /**
     * Keyed by theme and whether the plan has an overpayment.
     */
    private val overpayTextColorMap: Map<Pair<RenderTheme, Boolean>, Int> = mapOf(
        (RenderTheme.LIGHT to true) to R.color.ypay_widgets_info_text_light,
        (RenderTheme.DARK to true) to R.color.ypay_widgets_info_text_dark,
        (RenderTheme.LIGHT to false) to R.color.ypay_widgets_main_text_light,
        (RenderTheme.DARK to false) to R.color.ypay_widgets_main_text_dark
    )

    private val plansButtonsBackgroundMap = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_bg_bnpl_preview_plans_buttons_light,
        RenderTheme.DARK to R.drawable.ypay_bg_bnpl_preview_plans_buttons_dark
    )

    // Keyed by theme and whether the plan is selected.
    private val planButtonBackgroundMap: Map<Pair<RenderTheme, Boolean>, Int> = mapOf(
        (RenderTheme.LIGHT to true) to R.drawable.ypay_bg_bnpl_preview_plan_button_light,
        (RenderTheme.DARK to true) to R.drawable.ypay_bg_bnpl_preview_plan_button_dark,
        (RenderTheme.LIGHT to false) to R.drawable.ypay_bg_bnpl_preview_plan_button_trans,
        (RenderTheme.DARK to false) to R.drawable.ypay_bg_bnpl_preview_plan_button_trans
    )

    /**
     * Keyed like planButtonBackgroundMap, by theme and whether the plan is selected. Selected
     * buttons use the main text colour.
     */
    private val planButtonTextColorMap: Map<Pair<RenderTheme, Boolean>, Int> = mapOf(
        (RenderTheme.LIGHT to true) to R.color.ypay_widgets_main_text_light,
        (RenderTheme.DARK to true) to R.color.ypay_widgets_main_text_dark,
        (RenderTheme.LIGHT to false) to R.color.ypay_bnpl_preview_widget_not_selected_text_light,
        (RenderTheme.DARK to false) to R.color.ypay_bnpl_preview_widget_not_selected_text_dark,
    )

    // Keyed by the number of payments after the first one.
    private val planButtonPromoIcon: Map<Int, Int> = mapOf(
        4 to R.drawable.ypay_ic_bnpl_preview_widget_promo_004,
        6 to R.drawable.ypay_ic_bnpl_preview_widget_promo_006,
        12 to R.drawable.ypay_ic_bnpl_preview_widget_promo_0012,
        24 to R.drawable.ypay_ic_bnpl_preview_widget_promo_0024
    )

    /**
     * Also used for the checkout button's shimmer placeholder, so the loading block matches the
     * real button's background.
     */
    private val checkoutButtonBackgroundMap = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_bg_bnpl_preview_checkout_button_light,
        RenderTheme.DARK to R.drawable.ypay_bg_bnpl_preview_checkout_button_dark
    )

    private val checkoutButtonTextColorMap = mapOf(
        RenderTheme.LIGHT to R.color.ypay_bnpl_preview_widget_checkout_button_text_light,
        RenderTheme.DARK to R.color.ypay_bnpl_preview_widget_checkout_button_text_dark
    )
}
