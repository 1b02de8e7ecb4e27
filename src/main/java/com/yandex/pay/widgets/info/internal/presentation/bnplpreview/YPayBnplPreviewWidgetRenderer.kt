/*
 * Renders the split-payment preview widget onto its generated view binding, using read-only lookup
 * tables that map the render theme, and sometimes a flag, to color and drawable resources.
 * renderCommon applies the styling shared by both states: background, paddings, title, info icon,
 * plan-button container and checkout button. renderLoadingState shows the shimmer frame and hides
 * the content views. renderLoadedState does the reverse, then rebuilds one button per plan and
 * draws the selected plan's progress and subtitle. No state is kept here: everything lives in the
 * views, and a click only reports the chosen plan through the selectPlan callback.
 */
package com.yandex.pay.widgets.info.internal.presentation.bnplpreview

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
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.yandex.pay.core.typography.R as TypographyR
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.bnplpreview.WidgetBackground
import com.yandex.pay.widgets.info.api.model.render.bnplpreview.WidgetHeader
import com.yandex.pay.widgets.info.api.model.render.bnplpreview.WidgetSize
import com.yandex.pay.widgets.info.api.view.YPayBnplPreviewWidgetView.LoadState
import com.yandex.pay.widgets.info.api.view.YPayBnplPreviewWidgetView.ViewState
import com.yandex.pay.widgets.info.databinding.YpayViewBnplPreviewWidgetBinding
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.domain.model.SplitInfo
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues.OverpaymentType
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues.SplitPayment
import com.yandex.pay.widgets.info.internal.presentation.utils.toPrice
import java.util.Currency

internal object YPayBnplPreviewWidgetRenderer {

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
        RenderTheme.DARK to R.color.ypay_widgets_main_text_dark,
    )

    private val arrowDrawableMap = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_ic_bnpl_preview_widget_arrow_light,
        RenderTheme.DARK to R.drawable.ypay_ic_bnpl_preview_widget_arrow_dark,
    )

    private val infoDrawableMap = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_ic_bnpl_preview_widget_info_light,
        RenderTheme.DARK to R.drawable.ypay_ic_bnpl_preview_widget_info_dark,
    )

    /**
     * Keys are Pair<RenderTheme, Boolean>, because the infix `to` groups from the left, so `LIGHT
     * to true to color` is `(LIGHT to true) to color`. The flag means the plan has an overpayment:
     * true picks the info text color, false the main text color.
     */
    private val overpayTextColorMap = mapOf(
        RenderTheme.LIGHT to true to R.color.ypay_widgets_info_text_light,
        RenderTheme.DARK to true to R.color.ypay_widgets_info_text_dark,
        RenderTheme.LIGHT to false to R.color.ypay_widgets_main_text_light,
        RenderTheme.DARK to false to R.color.ypay_widgets_main_text_dark,
    )

    private val plansButtonsBackgroundMap = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_bg_bnpl_preview_plans_buttons_light,
        RenderTheme.DARK to R.drawable.ypay_bg_bnpl_preview_plans_buttons_dark,
    )

    /**
     * Flag is whether the plan is selected. An unselected button uses the transparent drawable in
     * both themes, so only the selected plan shows a filled background.
     */
    private val planButtonBackgroundMap = mapOf(
        RenderTheme.LIGHT to true to R.drawable.ypay_bg_bnpl_preview_plan_button_light,
        RenderTheme.DARK to true to R.drawable.ypay_bg_bnpl_preview_plan_button_dark,
        RenderTheme.LIGHT to false to R.drawable.ypay_bg_bnpl_preview_plan_button_trans,
        RenderTheme.DARK to false to R.drawable.ypay_bg_bnpl_preview_plan_button_trans,
    )

    /**
     * Flag is whether the plan is selected; unselected plans get the dimmer not-selected text
     * color.
     */
    private val planButtonTextColorMap = mapOf(
        RenderTheme.LIGHT to true to R.color.ypay_widgets_main_text_light,
        RenderTheme.DARK to true to R.color.ypay_widgets_main_text_dark,
        RenderTheme.LIGHT to false to R.color.ypay_bnpl_preview_widget_not_selected_text_light,
        RenderTheme.DARK to false to R.color.ypay_bnpl_preview_widget_not_selected_text_dark,
    )

    /**
     * Keyed by the number of payments after the first one, which is planPayments.size - 1. A promo
     * plan with 5 payments looks up key 4; counts other than 4, 6, 12 and 24 find no icon.
     */
    private val planButtonPromoIcon = mapOf(
        4 to R.drawable.ypay_ic_bnpl_preview_widget_promo_004,
        6 to R.drawable.ypay_ic_bnpl_preview_widget_promo_006,
        12 to R.drawable.ypay_ic_bnpl_preview_widget_promo_0012,
        24 to R.drawable.ypay_ic_bnpl_preview_widget_promo_0024,
    )

    private val checkoutButtonBackgroundMap = mapOf(
        RenderTheme.LIGHT to R.drawable.ypay_bg_bnpl_preview_checkout_button_light,
        RenderTheme.DARK to R.drawable.ypay_bg_bnpl_preview_checkout_button_dark,
    )

    private val checkoutButtonTextColorMap = mapOf(
        RenderTheme.LIGHT to R.color.ypay_bnpl_preview_widget_checkout_button_text_light,
        RenderTheme.DARK to R.color.ypay_bnpl_preview_widget_checkout_button_text_dark,
    )

    /**
     * Leaves the visibility of root untouched; renderCommon is what makes the widget visible.
     */
    internal fun YpayViewBnplPreviewWidgetBinding.renderLoadingState(
        theme: RenderTheme,
        viewState: ViewState,
    ) {
        ypayBlockShimmerFrame.isVisible = true

        // The header shimmer takes the height of the real header style, so a MINIFIED header gets
        // a shorter placeholder.
        setHeaderShimmerHeight(ypayBlockShimmerHeader, viewState.header)

        setShimmerBackground(ypayBlockShimmerHeader, theme)
        setShimmerBackground(ypayBlockShimmerPlans, theme)
        setShimmerBackground(ypayBlockShimmerProgress, theme)

        setCheckoutButtonBackground(ypayBlockShimmerCheckoutButton, theme)

        // Content is hidden so that stale plan data from an earlier render does not show alongside
        // the shimmer.
        getContentViews(this).forEach { it.isVisible = false }
    }

    /**
     * Covers everything that does not depend on whether plans have loaded. Existing plan buttons
     * are restyled as unselected here; setPlansButtons in renderLoadedState later rebuilds them
     * with the real selection.
     */
    internal fun YpayViewBnplPreviewWidgetBinding.renderCommon(
        theme: RenderTheme,
        viewState: ViewState,
    ) {
        setWidgetBackground(root, theme, viewState)
        setPaddings(this, viewState)

        setTitleText(ypayTitle, theme)
        setMainTextColor(ypayTitle, theme)

        setInfoIcon(ypayInfoIcon, theme)

        configurePlansButtons(ypaySplitPlansButtonsLayout, theme)

        setCheckoutButtonBackground(ypayCheckoutButton, theme)
        setCheckoutButtonTextColor(ypayCheckoutButton, theme)

        // The bottom shimmer spacer and the checkout placeholder follow hasCheckoutButton,
        // matching ypayBotSpace and ypayCheckoutButton in the loaded state.
        ypayBotShimmerSpace.isVisible = viewState.hasCheckoutButton
        ypayBlockShimmerCheckoutButton.isVisible = viewState.hasCheckoutButton

        // Root is shown unconditionally here; renderLoadedState hides it again when there is
        // nothing to offer.
        root.isVisible = true
    }

    /**
     * Shows content only when splitInfo has at least one plan. When selectedPlan is null, the
     * progress view and subtitle keep whatever they last showed.
     */
    internal fun YpayViewBnplPreviewWidgetBinding.renderLoadedState(
        theme: RenderTheme,
        state: LoadState.Loaded,
        viewState: ViewState,
        selectPlan: (SplitPlanValues) -> Unit,
    ) {
        // Example: splitInfo null or with zero plans gives a gone widget; one or more plans keeps
        // it visible.
        root.isGone = state.splitInfo == null || state.splitInfo.plans.isEmpty()

        ypayBlockShimmerFrame.isGone = true

        // Every content view is made visible first, and the lines below hide some of them again,
        // so this step must stay ahead of them.
        getContentViews(this).forEach { it.isVisible = true }

        ypayBotSpace.isVisible = viewState.hasCheckoutButton
        ypayCheckoutButton.isVisible = viewState.hasCheckoutButton

        // With a single plan there is nothing to choose, so the selector is hidden for 0 or 1
        // plans and shown only for 2 or more.
        ypaySplitPlansButtonsLayout.isGone = state.splitInfo == null ||
            state.splitInfo.plans.size <= 1

        // Must run after the blanket show above, or a MINIFIED header would get its logo and title
        // back.
        setHeader(this, viewState.header)

        state.splitInfo?.let { splitInfo ->
            setPlansButtons(
                ypaySplitPlansButtonsLayout,
                splitInfo,
                state.selectedPlan,
                theme,
                selectPlan,
            )
        }
        state.selectedPlan?.let { selectedPlan ->
            ypaySplitProgress.render(selectedPlan, theme)

            setSubtitleText(ypaySubtitle, selectedPlan, theme)
        }
    }

    /**
     * Only STANDARD shows the logo, its spacer and the title; the subtitle is left as is for both
     * header styles.
     */
    private fun setHeader(binding: YpayViewBnplPreviewWidgetBinding, header: WidgetHeader) {
        binding.ypayLogo.isVisible = header == WidgetHeader.STANDARD
        binding.ypayLogoSpace.isVisible = header == WidgetHeader.STANDARD
        binding.ypayTitle.isVisible = header == WidgetHeader.STANDARD
    }

    private fun setHeaderShimmerHeight(view: View, header: WidgetHeader) {
        val headerHeight = when (header) {
            WidgetHeader.STANDARD -> view.resources.getDimension(
                R.dimen.ypay_bnpl_preview_widget_header_shimmer_height
            )
            WidgetHeader.MINIFIED -> view.resources.getDimension(
                R.dimen.ypay_bnpl_preview_widget_minified_header_shimmer_height
            )
        }

        view.updateLayoutParams {
            height = headerHeight.toInt()
        }
        view.requestLayout()
    }

    /**
     * The padding size also sets the height of every vertical spacer, even when hasPadding is
     * false, so spacing between blocks stays while the outer padding drops to 0.
     */
    private fun setPaddings(binding: YpayViewBnplPreviewWidgetBinding, viewState: ViewState) {
        val padding = when (viewState.size) {
            WidgetSize.SMALL -> binding.root.resources.getDimension(
                R.dimen.ypay_bnpl_preview_widget_padding_small
            )
            WidgetSize.MEDIUM -> binding.root.resources.getDimension(
                R.dimen.ypay_bnpl_preview_widget_padding_medium
            )
        }.toInt()

        val logoSpace = when (viewState.size) {
            WidgetSize.SMALL -> binding.root.resources.getDimension(
                R.dimen.ypay_bnpl_preview_widget_logo_space_small
            )
            WidgetSize.MEDIUM -> binding.root.resources.getDimension(
                R.dimen.ypay_bnpl_preview_widget_logo_space_medium
            )
        }.toInt()

        binding.root.setPadding(
            if (viewState.hasPadding) padding else 0,
            if (viewState.hasPadding) padding else 0,
            if (viewState.hasPadding) padding else 0,
            if (viewState.hasPadding) padding else 0,
        )

        // Both shimmer and content spacers get the same height, so the placeholder layout lines up
        // with the loaded layout.
        getVerticalSpaceViews(binding).forEach { view ->
            view.updateLayoutParams {
                height = padding
            }
            view.requestLayout()
        }

        // The gap beside the logo depends only on size: SMALL or MEDIUM.
        binding.ypayLogoSpace.updateLayoutParams {
            width = logoSpace
        }
        binding.ypayLogoSpace.requestLayout()
    }

    /**
     * Builds a new GradientDrawable on each call. A CUSTOM background with a null backgroundColor
     * gets no fill color. A stroke is added only when hasOutline is set and the theme has an
     * outline color.
     */
    private fun setWidgetBackground(view: View, theme: RenderTheme, viewState: ViewState) {
        val backgroundColor = when (viewState.background) {
            WidgetBackground.STANDARD -> widgetBackgroundColorMap[theme]?.let {
                view.resources.getColor(it)
            }
            WidgetBackground.TRANSPARENT -> view.resources.getColor(
                R.color.ypay_widgets_background_trans,
            )
            WidgetBackground.CUSTOM -> viewState.backgroundColor
        }
        val strokeColor = if (viewState.hasOutline) {
            widgetOutlineColorMap[theme]?.let { view.resources.getColor(it) }
        } else {
            null
        }
        val background = GradientDrawable().apply {
            // Corners are rounded only with padding; viewState.radius overrides the default corner
            // radius dimension. Without padding the corners stay square.
            if (viewState.hasPadding) {
                cornerRadius = viewState.radius
                    ?: view.resources.getDimension(R.dimen.ypay_widget_corner_radius)
            }
            if (strokeColor != null) {
                val outlineStrokeWidth = view.resources.getDimension(
                    R.dimen.ypay_widget_stroke_width,
                ).toInt()
                setStroke(outlineStrokeWidth, strokeColor)
            }
            backgroundColor?.let { setColor(it) }
        }
        view.setBackgroundDrawable(background)
    }

    /**
     * Appends one space after the title and puts the arrow ImageSpan over it. For a title of
     * length n, the span covers [n, n+1), exactly that appended character.
     */
    private fun setTitleText(textView: TextView, theme: RenderTheme) {
        val title = textView.context.getString(R.string.ypay_bnpl_preview_widget_split_title)

        val spannableTitle = SpannableStringBuilder(title).apply {
            val arrowDrawable = arrowDrawableMap[theme]?.let {
                ImageSpan(textView.context, it)
            }

            append(' ')

            setSpan(arrowDrawable, title.length, title.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spannableTitle
    }

    /**
     * Builds "<amount × count> <overpayment>" in one builder. The first part is bold, enlarged and
     * in the main text color. The part after the joining space is colored by whether the plan has
     * an overpayment.
     */
    private fun setSubtitleText(textView: TextView, plan: SplitPlanValues, theme: RenderTheme) {
        val subtitle = SpannableStringBuilder().apply {
            val paymentsAmountText = getPaymentsAmountText(textView, plan)
            val overpaymentText = getOverpaymentText(textView, plan)
            val hasOverpayment = plan.overpaymentType is OverpaymentType.Overpayment

            val text = "$paymentsAmountText $overpaymentText"

            append(text)

            setSpan(
                getPaymentAmountTextColorSpan(textView, theme),
                0,
                paymentsAmountText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                getPaymentAmountTextSizeSpan(textView),
                0,
                paymentsAmountText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                getPaymentAmountTextStyleSpan(),
                0,
                paymentsAmountText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // Starting at paymentsAmountText.length + 1 skips the joining space. Example: a
            // 12-character amount part gives spans [0, 12) and [13, text.length).
            setSpan(
                getOverpaymentTextColorSpan(textView, theme, hasOverpayment),
                paymentsAmountText.length + 1,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        textView.text = subtitle
    }

    private fun setInfoIcon(imageView: ImageView, theme: RenderTheme) {
        infoDrawableMap[theme]?.let(imageView::setImageResource)
    }

    private fun setMainTextColor(textView: TextView, theme: RenderTheme) {
        mainTextColorMap[theme]?.let {
            textView.setTextColor(textView.resources.getColor(it))
        }
    }

    private fun setPlanButtonTextColor(button: Button, theme: RenderTheme, isPlanSelected: Boolean) {
        planButtonTextColorMap[theme to isPlanSelected]?.let {
            button.setTextColor(button.resources.getColor(it))
        }
    }

    private fun setPlanButtonBackground(button: Button, theme: RenderTheme, isPlanSelected: Boolean) {
        planButtonBackgroundMap[theme to isPlanSelected]?.let { button.setBackgroundResource(it) }
    }

    private fun setShimmerBackground(view: View, theme: RenderTheme) {
        shimmerBackgroundMap[theme]?.let(view::setBackgroundResource)
    }

    private fun setPlansButtonsBackground(layout: LinearLayout, theme: RenderTheme) {
        plansButtonsBackgroundMap[theme]?.let(layout::setBackgroundResource)
    }

    private fun setCheckoutButtonBackground(view: View, theme: RenderTheme) {
        checkoutButtonBackgroundMap[theme]?.let(view::setBackgroundResource)
    }

    private fun setCheckoutButtonTextColor(button: Button, theme: RenderTheme) {
        checkoutButtonTextColorMap[theme]?.let {
            button.setTextColor(button.resources.getColor(it))
        }
    }

    /**
     * Rebuilds the buttons from scratch on every loaded render. View.inflate with a parent
     * attaches the inflated view to layout. Because removeAllViews ran first, child index equals
     * plan index; this relies on the layout resource's root being a Button.
     */
    private fun setPlansButtons(
        layout: LinearLayout,
        splitInfo: SplitInfo,
        selectedPlan: SplitPlanValues?,
        theme: RenderTheme,
        selectPlan: (SplitPlanValues) -> Unit,
    ) {
        layout.removeAllViews()
        splitInfo.plans.forEachIndexed { index, plan ->
            View.inflate(
                layout.context,
                R.layout.ypay_view_bnpl_preview_widget_plan_button,
                layout,
            )

            (layout.getChildAt(index) as Button).let { button ->
                button.text = if (plan.isPromo) {
                    // Promo plans show an icon chosen by the number of payments after the first one
                    SpannableStringBuilder(" ").apply {
                        val drawable = planButtonPromoIcon[plan.planPayments.size.dec()]?.let {
                            ImageSpan(button.context, it)
                        }

                        // The span covers the single placeholder space, so the button shows only
                        // the promo icon.
                        setSpan(drawable, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                } else {
                    button.context.getString(
                        R.string.ypay_bnpl_preview_widget_split_month_short_format,
                        plan.months,
                    )
                }

                // Selection is decided by equals between selectedPlan and each plan in the list.
                configurePlanButton(button, theme, selectedPlan == plan)

                // The click only reports the plan. The highlight moves only when renderLoadedState
                // runs again with the new selectedPlan.
                button.setOnClickListener { selectPlan(plan) }
            }
        }
    }

    /**
     * These views are toggled together: hidden while loading and shown when loaded.
     */
    private fun getContentViews(binding: YpayViewBnplPreviewWidgetBinding) = listOf(
        binding.ypayLogo,
        binding.ypayLogoSpace,
        binding.ypayTitle,
        binding.ypaySubtitle,
        binding.ypaySplitPlansButtonsLayout,
        binding.ypaySplitProgress,
        binding.ypayCheckoutButton,
    )

    /**
     * Internal rather than private, so code elsewhere in the module can reach logo, title and
     * subtitle as a group.
     */
    internal fun YpayViewBnplPreviewWidgetBinding.getHeaderViews(): List<View> = listOf(
        ypayLogo,
        ypayTitle,
        ypaySubtitle,
    )

    private fun getVerticalSpaceViews(binding: YpayViewBnplPreviewWidgetBinding) = listOf(
        binding.ypayTopShimmerSpace,
        binding.ypayMidShimmerSpace,
        binding.ypayBotShimmerSpace,
        binding.ypayTopSpace,
        binding.ypayMidSpace,
        binding.ypayBotSpace,
    )

    /**
     * Currency.getInstance throws IllegalArgumentException for a name that is not a valid ISO 4217
     * code. Each payment read is cast to SplitPayment, and a promo plan needs at least two
     * payments.
     */
    private fun getPaymentsAmountText(view: View, plan: SplitPlanValues): String {
        val currency = Currency.getInstance(plan.splitCurrencyCode.name)
        val paymentAmount: String
        val paymentCount: Int
        // Example: a promo plan with 5 payments shows the amount of planPayments[1] and a count of
        // 4. A regular plan with 4 payments shows the first amount and a count of 4.
        if (plan.isPromo) {
            // The first payment of a promo plan is not counted
            paymentAmount = (plan.planPayments[1]
                as SplitPayment).amount.toString()
            paymentCount = plan.planPayments.size.dec()
        } else {
            paymentAmount = (plan.planPayments.first()
                as SplitPayment).amount.toString()
            paymentCount = plan.planPayments.size
        }
        // The result is the formatted price, then " × ", then the payment count.
        return String.format(
            SPLIT_PLAN_AMOUNT_FORMAT,
            paymentAmount.toPrice(view.context, currency),
            paymentCount,
        )
    }

    /**
     * An Overpayment shows its amount formatted in the plan's currency; WithoutOverpayment shows a
     * fixed suffix string.
     */
    private fun getOverpaymentText(view: View, plan: SplitPlanValues) =
        when (plan.overpaymentType) {
            is OverpaymentType.Overpayment -> {
                val currency = plan.splitCurrencyCode.name.let { Currency.getInstance(it) }

                view.context.getString(
                    R.string.ypay_bnpl_preview_widget_split_overpayment_format,
                    plan.overpaymentType.amount.toPrice(
                        view.context, currency,
                    ),
                )
            }
            is OverpaymentType.WithoutOverpayment -> {
                view.context.getString(R.string.ypay_checkout_widget_split_title_overpay_suffix)
            }
        }

    private fun getPaymentAmountTextColorSpan(view: View, theme: RenderTheme) =
        mainTextColorMap[theme]?.let { ForegroundColorSpan(view.resources.getColor(it)) }

    /**
     * The factor is the 16 text dimension divided by the 13 one, so on a TextView whose base size
     * is ypay_text_13 the amount part renders at ypay_text_16.
     */
    private fun getPaymentAmountTextSizeSpan(view: View) = RelativeSizeSpan(
        view.resources.getDimension(TypographyR.dimen.ypay_text_16) /
            view.resources.getDimension(TypographyR.dimen.ypay_text_13),
    )

    private fun getPaymentAmountTextStyleSpan() = StyleSpan(Typeface.BOLD)

    /**
     * Returns null when the pair has no entry; all four theme and flag pairs are present in
     * overpayTextColorMap.
     */
    private fun getOverpaymentTextColorSpan(view: View, theme: RenderTheme, hasOverpayment: Boolean) =
        overpayTextColorMap[theme to hasOverpayment]
            ?.let { ForegroundColorSpan(view.resources.getColor(it)) }

    private fun configurePlanButton(button: Button, theme: RenderTheme, isPlanSelected: Boolean) {
        setPlanButtonTextColor(button, theme, isPlanSelected)
        setPlanButtonBackground(button, theme, isPlanSelected)
    }

    /**
     * Restyles whatever buttons are already present as unselected; children that are not Button
     * are skipped. Buttons from setPlansButtons are restyled again there with the actual
     * selection.
     */
    private fun configurePlansButtons(layout: LinearLayout, theme: RenderTheme) {
        setPlansButtonsBackground(layout, theme)
        layout.children
            .mapNotNull { it as? Button }
            .forEach { button -> configurePlanButton(button, theme, false) }
    }

    private const val SPLIT_PLAN_AMOUNT_FORMAT = "%s × %s"
}
