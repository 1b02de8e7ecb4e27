/*
 * Shows a checkout info widget with cashback, split-plan and credit-limit blocks, each first drawn
 * as a shimmer placeholder and then filled with loaded data. Public setters and XML attributes
 * write into two state flows: checkout state (types and amount) and view state (theme). When the
 * view is attached and a WidgetsComponent is available, one collector turns each checkout state
 * into a load job on the IO dispatcher that publishes Loading and then Loaded into loadStateFlow.
 * A second collector combines load state with view state and renders on the main thread. Detaching
 * cancels all of this work.
 */
package com.yandex.pay.widgets.info.api.view

import android.content.Context
import android.content.res.Resources
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.WidgetType
import com.yandex.pay.widgets.info.databinding.YpayViewInfoWidgetBinding
import com.yandex.pay.widgets.info.databinding.YpayViewInfoWidgetCashbackBinding
import com.yandex.pay.widgets.info.databinding.YpayViewInfoWidgetSplitBinding
import com.yandex.pay.widgets.info.internal.di.WidgetsComponent
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.domain.model.CashbackValues
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.presentation.utils.resolve
import com.yandex.pay.widgets.info.internal.presentation.utils.setCashbackTitle
import com.yandex.pay.widgets.info.internal.presentation.utils.setCredLimTitle
import com.yandex.pay.widgets.info.internal.presentation.utils.setSplitTitle
import java.math.BigDecimal
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A FrameLayout-based View component that displays the information about the current checkout, such as cashback, fee-plans and credlim.
 *
 * @see [WidgetType]
 * @see [WidgetTheme]
 *
 * To be able to use YPayInfoWidgetView, your application should inject [WidgetsComponentHolder] before the initialization,
 * see [WidgetsComponentHolder] definition for the details
 */
public class YPayInfoWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds only what changes appearance without reloading data, so a theme change re-renders
     * through the combined collector but never starts a new load.
     */
    internal data class ViewState(
        val theme: WidgetTheme,
    )

    /**
     * Every field change here leads to a new load in handleCheckoutState, because
     * checkoutStateFlow is collected straight into it.
     */
    private data class CheckoutState(
        val types: EnumSet<WidgetType>,
        val amount: BigDecimal,
    )

    /**
     * Render states in order: Empty until the first checkout state is handled, Loading while use
     * cases run, then Loaded; Empty draws nothing.
     */
    internal sealed class LoadState {
        data object Empty : LoadState()
        /**
         * Carries only which blocks were requested, so the loading render can decide which shimmer
         * blocks to show before any data exists.
         */
        data class Loading(val hasCash: Boolean, val hasSplit: Boolean) : LoadState()
        /**
         * A null field means the value was not requested, failed, or the amount was zero; every
         * render helper treats null as a hidden block.
         */
        data class Loaded(
            val cashbackValues: CashbackValues?,
            val splitPlanValues: SplitPlanValues?,
            val credLimString: String?
        ) : LoadState()
    }

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, and Main makes collectors
     * render on the UI thread; load jobs switch to IO on their own.
     */
    private val widgetScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Inflating with this as parent attaches the root layout to the FrameLayout; the three block
     * bindings below are inflated into its block containers.
     */
    private val binding = YpayViewInfoWidgetBinding.inflate(LayoutInflater.from(context), this)
    private val cashbackBinding =
        YpayViewInfoWidgetCashbackBinding.inflate(LayoutInflater.from(context), binding.ypayCashbackBlock)
    private val splitBinding =
        YpayViewInfoWidgetSplitBinding.inflate(LayoutInflater.from(context), binding.ypaySplitBlock)
    /**
     * The credit-limit block reuses the cashback block layout, so it has the same logo, title and
     * shimmer views but is filled by renderCredLim.
     */
    private val credlimBinding =
        YpayViewInfoWidgetCashbackBinding.inflate(LayoutInflater.from(context), binding.ypayCredlimBlock)

    /**
     * Starts with all types and a zero amount, so the first load after attach emits Loaded with
     * all nulls until setSum gives a non-zero amount.
     */
    private val checkoutStateFlow = MutableStateFlow(defaultCheckoutState())
    private val viewStateFlow = MutableStateFlow(defaultViewState())
    /**
     * Computed on each read from the current types, so after setTypes the next measure pass uses
     * the new minimum; for example types {SPLIT} picks ypay_info_widget_min_size and any set with
     * CASHBACK picks the with-logo size.
     */
    private val minWidgetWidth: Int
        get() = resources.getDimension(
            if (checkoutStateFlow.value.types.contains(WidgetType.CASHBACK))
                R.dimen.ypay_info_widget_with_logo_min_size
            else
                R.dimen.ypay_info_widget_min_size
        ).toInt()

    /**
     * Exposed for tests so they can push a LoadState directly and check the rendered views.
     */
    @VisibleForTesting
    internal val loadStateFlow = MutableStateFlow<LoadState>(LoadState.Empty)
    /**
     * Keeps the current load so a newer checkout state can cancel it before launching its own.
     */
    private var loadDataJob: Job? = null

    /**
     * Runs after the state flows above are initialized, because property initializers and init
     * blocks run in declaration order; setTheme and setTypes called from here need those flows to
     * exist already.
     */
    init {
        if (attrs != null) {
            processAttributes(attrs, defStyleAttr, defStyleRes)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no component registered, nothing is collected and the widget stays in the Empty
        // state with nothing drawn.
        widgetsComponent?.let { component ->
            component.metrica.sendEvent(WidgetEvent.Attached(METRICA_WIDGET_TYPE))
            collectStateFlows(component)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every coroutine in the scope but keeps the scope usable, so no coroutine survives
        // detach; the next attach launches fresh collectors through collectStateFlows, and the
        // collected state flows replay their latest values to them.
        widgetScope.coroutineContext.cancelChildren()
    }

    /**
     * Raises too-small widths to an exact minimum; an UNSPECIFIED spec reports size 0 and is
     * therefore also forced to the minimum width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        @Suppress("NAME_SHADOWING")
        var widthMeasureSpec = widthMeasureSpec
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (widthSize < minWidgetWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(minWidgetWidth, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Read again on every attach, so a component registered after construction is still picked up
     * at the next attach.
     */
    private val widgetsComponent: WidgetsComponent?
        get() = WidgetsComponentHolder.get()

    private fun defaultViewState() = ViewState(
        theme = WidgetTheme.SYSTEM
    )

    private fun defaultCheckoutState() = CheckoutState(types = EnumSet.allOf(WidgetType::class.java), BigDecimal.ZERO)

    /**
     * Both collectors start with the current values of their state flows, so setters called before
     * attach, including XML attributes, take effect right away.
     */
    private fun collectStateFlows(component: WidgetsComponent) {
        widgetScope.launch {
            checkoutStateFlow.collect { state ->
                handleCheckoutState(component, state.types, state.amount)
            }
        }
        widgetScope.launch {
            // combine re-runs rendering whenever either flow emits, so a theme change redraws the
            // last loaded data without starting a new load.
            loadStateFlow.combine(viewStateFlow) { show, viewState -> show to viewState }
                .collect { (show, viewState) ->
                    handleLoadState(show, viewState)
                }
        }
    }

    /**
     * Reads the theme and types enums from XML and applies them through the public setters, so XML
     * and code paths write to the same flows.
     */
    private fun processAttributes(attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayInfoWidgetView,
            defStyleAttr,
            defStyleRes
        )

        try {
            // -1 is the default when the attribute is missing; no map has that key, so the
            // defaults from the flows stay in place.
            val themeAttr = typedArray.getInt(R.styleable.YPayInfoWidgetView_ypay_info_widget_theme, -1)
            val typesAttr = typedArray.getInt(R.styleable.YPayInfoWidgetView_ypay_info_widget_types, -1)
            themeAttrMap[themeAttr]?.let { setTheme(it) }
            typesAttrMap[typesAttr]?.let { setTypes(it) }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Set Sum of the current transaction.
     * @param sum checkout total.
     */
    public fun setSum(sum: BigDecimal) {
        // update copies the current state, so changing the amount keeps the types; a new amount
        // starts a reload once the view is attached.
        checkoutStateFlow.update { it.copy(amount = sum) }
    }

    /**
     * Set Theme of the widget.
     * @param theme @see [WidgetTheme].
     */
    public fun setTheme(theme: WidgetTheme) {
        viewStateFlow.update { it.copy(theme = theme) }
    }

    /**
     * Set Types of the widget, defined what type of info blocks will be rendered.
     * @param types @see [WidgetType].
     */
    public fun setTypes(types: EnumSet<WidgetType>) {
        // Replacing the types also changes minWidgetWidth, which affects the next measure pass.
        checkoutStateFlow.update { it.copy(types = types) }
    }

    @VisibleForTesting
    internal fun handleCheckoutState(
        component: WidgetsComponent,
        types: EnumSet<WidgetType>,
        amount: BigDecimal
    ) {
        // Cancelling first ensures an older, slower load cannot emit Loaded after a newer one has
        // started.
        loadDataJob?.cancel()
        // Launched in widgetScope, so detaching cancels it too; emissions from IO are rendered by
        // the Main-dispatched collector.
        loadDataJob = widgetScope.launch(Dispatchers.IO) {
            // compareTo ignores scale, so 0.00 counts as zero here even though BigDecimal("0.00")
            // is not equal to BigDecimal.ZERO; a zero amount skips every use case and hides all
            // blocks.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                loadStateFlow.emit(LoadState.Loaded(null, null, null))
                return@launch
            }

            val startTime = System.currentTimeMillis()
            val hasCash = types.contains(WidgetType.CASHBACK)
            val hasFp = types.contains(WidgetType.SPLIT)

            // Emitted before any use case runs so shimmers appear at once; a negative amount also
            // reaches this point.
            loadStateFlow.emit(LoadState.Loading(hasCash = hasCash, hasSplit = hasFp))

            // The use cases run one after another in this job; getOrNull turns a failed cashback
            // or split result into null, which hides that block instead of failing the job.
            val cashbackValues = if (hasCash) {
                component.getCashbackUseCase.invoke(amount).getOrNull()
            } else null

            val splitPlanValues = if (hasFp) {
                component.getSingleSplitPlanUseCase.invoke(amount, null).getOrNull()
            } else null

            val credLimString = if (splitPlanValues != null) {
                // credlim is requested only if split is available
                component.getCredLimUseCase.invoke()
            } else null

            // The elapsed time covers the Loading emission and every use case call in this job,
            // and it is reported together with which of the three values came back.
            val renderTime = System.currentTimeMillis() - startTime
            component.metrica.sendEvent(WidgetEvent.Rendered(
                METRICA_WIDGET_TYPE,
                renderTime,
                cashbackValues != null,
                splitPlanValues != null,
                credLimString != null,
            ))
            // Emitted after the metric, so a cancelled job that stops at a use case call sends
            // neither the metric nor the Loaded state.
            loadStateFlow.emit(LoadState.Loaded(cashbackValues, splitPlanValues, credLimString))
        }
    }

    @VisibleForTesting
    internal fun handleLoadState(show: LoadState, viewState: ViewState) {
        // Empty leaves the views as inflated, so nothing is drawn until the first checkout state
        // is handled.
        when (show) {
            is LoadState.Empty -> {}
            is LoadState.Loading -> renderLoadingState(show, viewState)
            is LoadState.Loaded -> renderLoadedState(show, viewState)
        }
    }

    /**
     * The credit-limit block shows a shimmer whenever split is requested, because credit limit is
     * only loaded after split; all three shimmer groups are prepared, and renderCommon decides
     * which blocks are visible.
     */
    private fun renderLoadingState(show: LoadState.Loading, viewState: ViewState) {
        val theme = viewState.theme.resolve(context)
        // show common background
        renderCommon(
            binding = binding,
            theme = theme,
            hasCash = show.hasCash,
            hasSplit = show.hasSplit,
            hasCredlim = show.hasSplit,
        )
        // show all shimmers by default
        renderLoadingState(cashbackBinding, theme)
        renderLoadingState(splitBinding, theme)
        renderLoadingState(credlimBinding, theme)
    }

    /**
     * Visibility comes from the loaded values rather than the requested types, so a requested
     * block whose value is null is hidden.
     */
    private fun renderLoadedState(show: LoadState.Loaded, viewState: ViewState) {
        val theme = viewState.theme.resolve(context)
        // show common background
        renderCommon(
            binding = binding,
            theme = theme,
            hasCash = show.hasCash(),
            hasSplit = show.hasSplit(),
            hasCredlim = show.hasCredLim(),
        )
        renderCashback(
            cashbackBinding = cashbackBinding,
            theme = theme,
            state = show
        )
        renderSplitPlan(
            splitBinding = splitBinding,
            theme = theme,
            state = show
        )
        renderCredLim(
            credlimBinding = credlimBinding,
            theme = theme,
            state = show
        )
    }

    private companion object {
        private const val METRICA_WIDGET_TYPE = "info"

        /**
         * Short presence checks that the render helpers use to decide visibility and whether a
         * logo sits next to a cashback block.
         */
        private fun LoadState.Loaded.hasCash() = cashbackValues != null
        private fun LoadState.Loaded.hasSplit() = splitPlanValues != null
        private fun LoadState.Loaded.hasCredLim() = credLimString != null

        /**
         * Integer keys match the enum values read in processAttributes; for example a theme
         * attribute of 2 calls setTheme(WidgetTheme.DARK).
         */
        val themeAttrMap = mapOf(
            0 to WidgetTheme.SYSTEM,
            1 to WidgetTheme.LIGHT,
            2 to WidgetTheme.DARK,
        )

        /**
         * Type attribute 0 shows both blocks, 1 only split and 2 only cashback; credit limit
         * depends on split and has no key of its own.
         */
        val typesAttrMap = mapOf(
            0 to EnumSet.allOf(WidgetType::class.java),
            1 to EnumSet.of(WidgetType.SPLIT),
            2 to EnumSet.of(WidgetType.CASHBACK),
        )

        val widgetBackgroundMap = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_bg_info_widget_light_solid,
            RenderTheme.DARK to R.drawable.ypay_bg_info_widget_dark_solid,
        )

        /**
         * Each theme uses the opposite theme's solid drawable from widgetBackgroundMap, so a light
         * block gets a dark shimmer and the reverse.
         */
        val shimmerBackgroundMap = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_bg_info_widget_dark_solid,
            RenderTheme.DARK to R.drawable.ypay_bg_info_widget_light_solid,
        )

        val cashbackLogoMap = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_ic_info_widget_cashback_light,
            RenderTheme.DARK to R.drawable.ypay_ic_info_widget_cashback_dark,
        )

        val splitLogoMap = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_ic_info_widget_split_light,
            RenderTheme.DARK to R.drawable.ypay_ic_info_widget_split_dark,
        )

        val separatorColorMap = mapOf(
            RenderTheme.LIGHT to R.color.ypay_widgets_separator_light,
            RenderTheme.DARK to R.color.ypay_widgets_separator_dark,
        )

        val infoTextColorMap = mapOf(
            RenderTheme.LIGHT to R.color.ypay_widgets_info_text_light,
            RenderTheme.DARK to R.color.ypay_widgets_info_text_dark,
        )

        /**
         * Passes factory lambdas rather than span objects, so each call yields a new
         * ForegroundColorSpan in the theme's colors.
         */
        private fun TextView.setCashbackTitle(theme: RenderTheme, cashback: CashbackValues) {
            setCashbackTitle(
                cashback,
                { getMainTextSpan(resources, theme) },
                { getInfoTextSpan(resources, theme) },
            )
        }

        private fun TextView.setSplitTitle(theme: RenderTheme, splitPlan: SplitPlanValues, hasCash: Boolean) {
            setSplitTitle(
                splitPlan,
                { getMainTextSpan(resources, theme) },
                { getSplitTextSpan(resources, theme) },
                { getInfoTextSpan(resources, theme) },
                hasCash,
            )
        }

        private fun TextView.setCredLimTitle(theme: RenderTheme, credLimString: String, hasCash: Boolean) {
            setCredLimTitle(
                credLimString,
                { getMainTextSpan(resources, theme) },
                { getCredLimTextSpan(resources, theme) },
                { getInfoTextSpan(resources, theme) },
                hasCash,
            )
        }

        /**
         * Sets the themed background on all three blocks, even hidden ones, so a block that
         * appears later already has the current theme.
         */
        private fun renderCommon(
            binding: YpayViewInfoWidgetBinding,
            theme: RenderTheme,
            hasCash: Boolean,
            hasSplit: Boolean,
            hasCredlim: Boolean,
        ) {
            binding.ypayCashbackBlock.setWidgetBackground(theme)
            binding.ypaySplitBlock.setWidgetBackground(theme)
            binding.ypayCredlimBlock.setWidgetBackground(theme)
            binding.ypayCashbackBlock.isVisible = hasCash
            binding.ypaySplitBlock.isVisible = hasSplit
            binding.ypayCredlimBlock.isVisible = hasCredlim
        }

        /**
         * Hides the logo and title behind the shimmer; renderCashback later hides the shimmer and
         * shows them again from the loaded values.
         */
        private fun renderLoadingState(cashbackBinding: YpayViewInfoWidgetCashbackBinding, theme: RenderTheme) {
            cashbackBinding.ypayBlockShimmerFrame.isVisible = true
            cashbackBinding.ypayBlockShimmerView.setShimmerBackground(theme)
            cashbackBinding.ypayBlockLogo.isVisible = false
            cashbackBinding.ypayBlockTitle.isVisible = false
        }

        /**
         * The logo image is set even when hidden, and the title text is only rewritten when
         * cashback is present, so a hidden title keeps its old text.
         */
        private fun renderCashback(
            cashbackBinding: YpayViewInfoWidgetCashbackBinding,
            theme: RenderTheme,
            state: LoadState.Loaded,
        ) {
            cashbackBinding.ypayBlockShimmerFrame.isVisible = false
            cashbackBinding.ypayBlockTitle.isVisible = state.cashbackValues != null
            cashbackBinding.ypayBlockLogo.isVisible = state.cashbackValues != null
            cashbackBinding.ypayBlockLogo.setCashbackLogo(theme)
            state.cashbackValues?.let { cashbackBinding.ypayBlockTitle.setCashbackTitle(theme, it) }
        }

        /**
         * Hides the shimmer, then shows parts based on the loaded split values; the title and
         * progress are drawn only when split values exist.
         */
        private fun renderSplitPlan(
            splitBinding: YpayViewInfoWidgetSplitBinding,
            theme: RenderTheme,
            state: LoadState.Loaded,
        ) {
            splitBinding.ypayBlockShimmerFrame.isVisible = false
            // The split logo and its spacer are shown only when a cashback block is also present;
            // with split alone they stay hidden.
            splitBinding.ypayBlockLogo.isVisible = state.hasSplit() && state.hasCash()
            splitBinding.ypayBlockLogoSpace.isVisible = state.hasSplit() && state.hasCash()
            splitBinding.ypayBlockTitle.isVisible = state.hasSplit()
            splitBinding.ypaySplitProgress.isVisible = state.hasSplit()
            // A null split plan makes the safe call yield null, which is not equal to true, so the
            // separator and info text stay hidden.
            splitBinding.ypaySeparator.isVisible = state.splitPlanValues?.feePlansAvailable == true
            splitBinding.ypayBlockInfo.isVisible = state.splitPlanValues?.feePlansAvailable == true
            splitBinding.ypayBlockLogo.setSplitLogo(theme)
            splitBinding.ypaySeparator.setSeparatorBackground(theme)
            splitBinding.ypayBlockInfo.setInfoTextColor(theme)

            state.splitPlanValues?.let { splitPlanValues ->
                splitBinding.ypaySplitProgress.render(splitPlanValues, theme)
                splitBinding.ypayBlockTitle.setSplitTitle(theme, splitPlanValues, state.hasCash())
            }
        }

        /**
         * Hides every content view and themes the three shimmer bars; renderSplitPlan restores
         * each one from the loaded values.
         */
        private fun renderLoadingState(splitBinding: YpayViewInfoWidgetSplitBinding, theme: RenderTheme) {
            splitBinding.ypayBlockShimmerFrame.isVisible = true
            splitBinding.ypayBlockShimmerTop.setShimmerBackground(theme)
            splitBinding.ypayBlockShimmerMid.setShimmerBackground(theme)
            splitBinding.ypayBlockShimmerBot.setShimmerBackground(theme)
            splitBinding.ypayBlockTitle.isVisible = false
            splitBinding.ypayBlockLogo.isVisible = false
            splitBinding.ypaySeparator.isVisible = false
            splitBinding.ypaySplitProgress.isVisible = false
            splitBinding.ypayBlockInfo.isVisible = false
        }

        /**
         * Fills the reused cashback-layout block with the credit-limit text; it uses the split
         * logo, not the cashback logo.
         */
        private fun renderCredLim(
            credlimBinding: YpayViewInfoWidgetCashbackBinding,
            theme: RenderTheme,
            state: LoadState.Loaded,
        ) {
            credlimBinding.ypayBlockShimmerFrame.isVisible = false
            // As with the split block, the logo and spacer need both a credit limit and cashback,
            // so credit limit alone shows only the title.
            credlimBinding.ypayBlockLogo.isVisible = state.hasCredLim() && state.hasCash()
            credlimBinding.ypayBlockLogoSpace.isVisible = state.hasCredLim() && state.hasCash()
            credlimBinding.ypayBlockTitle.isVisible = state.hasCredLim()
            credlimBinding.ypayBlockLogo.setSplitLogo(theme)
            credlimBinding.ypayBlockTitle.setInfoTextColor(theme)

            state.credLimString?.let {
                credlimBinding.ypayBlockTitle.setCredLimTitle(
                    theme = theme,
                    credLimString = it,
                    hasCash = state.hasCash(),
                )
            }
        }

        /**
         * Map lookups that miss leave the view unchanged, because the let block is skipped on
         * null.
         */
        private fun View.setWidgetBackground(theme: RenderTheme) =
            widgetBackgroundMap[theme]?.let { setBackgroundResource(it) }

        private fun View.setShimmerBackground(theme: RenderTheme) =
            shimmerBackgroundMap[theme]?.let { setBackgroundResource(it) }

        private fun TextView.setInfoTextColor(theme: RenderTheme) =
            infoTextColorMap[theme]?.let { setTextColor(resources.getColor(it)) }

        private fun ImageView.setCashbackLogo(theme: RenderTheme) =
            cashbackLogoMap[theme]?.let { setImageResource(it) }

        private fun ImageView.setSplitLogo(theme: RenderTheme) =
            splitLogoMap[theme]?.let { setImageResource(it) }

        private fun View.setSeparatorBackground(theme: RenderTheme) =
            separatorColorMap[theme]?.let { setBackgroundColor(resources.getColor(it)) }

        /**
         * The when has no else branch, so a new RenderTheme value will not compile until each span
         * factory handles it.
         */
        private fun getMainTextSpan(resources: Resources, theme: RenderTheme) = when (theme) {
            RenderTheme.LIGHT -> {
                ForegroundColorSpan(resources.getColor(R.color.ypay_widgets_main_text_light))
            }

            RenderTheme.DARK -> {
                ForegroundColorSpan(resources.getColor(R.color.ypay_widgets_main_text_dark))
            }
        }

        private fun getSplitTextSpan(resources: Resources, theme: RenderTheme) = when (theme) {
            RenderTheme.LIGHT -> {
                ForegroundColorSpan(resources.getColor(R.color.ypay_widgets_split_first_payment_light))
            }

            RenderTheme.DARK -> {
                ForegroundColorSpan(resources.getColor(R.color.ypay_widgets_split_first_payment_dark))
            }
        }

        private fun getCredLimTextSpan(resources: Resources, theme: RenderTheme) = when (theme) {
            RenderTheme.LIGHT -> {
                ForegroundColorSpan(resources.getColor(R.color.ypay_widgets_credlim_first_payment_light))
            }

            RenderTheme.DARK -> {
                ForegroundColorSpan(resources.getColor(R.color.ypay_widgets_credlim_first_payment_dark))
            }
        }

        private fun getInfoTextSpan(resources: Resources, theme: RenderTheme) = when (theme) {
            RenderTheme.LIGHT -> {
                ForegroundColorSpan(resources.getColor(R.color.ypay_widgets_info_text_light))
            }

            RenderTheme.DARK -> {
                ForegroundColorSpan(resources.getColor(R.color.ypay_widgets_info_text_dark))
            }
        }
    }
}
