/*
 * Shows buy-now-pay-later split plans for an order amount inside a FrameLayout. Public setters
 * write into two MutableStateFlows: setSum fills ultimateStateFlow, and the styling setters fill
 * viewStateFlow. When the view is attached and WidgetsComponentHolder yields a component, it sends
 * an Attached event and starts two collectors on widgetScope. The first turns each amount into a
 * load job that drives loadStateFlow from Loading to Loaded. The second pairs loadStateFlow with
 * viewStateFlow and hands each pair to YPayUltimateWidgetRenderer, while detaching cancels the
 * collectors and any running load.
 */
package com.yandex.pay.widgets.info.api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.yandex.pay.core.analytics.api.crashmetrica.MerchantCallback
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetBackground
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetHeader
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetSize
import com.yandex.pay.widgets.info.databinding.YpayViewBnplPreviewWidgetBinding
import com.yandex.pay.widgets.info.internal.di.WidgetsComponent
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.domain.model.SplitInfo
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogLaunchers
import com.yandex.pay.widgets.info.internal.presentation.ultimate.YPayUltimateWidgetRenderer
import com.yandex.pay.widgets.info.internal.presentation.utils.resolve
import com.yandex.pay.widgets.info.internal.presentation.utils.setAllSafeOnClickListener
import com.yandex.pay.widgets.info.internal.presentation.utils.setSafeOnClickListener
import java.math.BigDecimal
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
 * View that shows BNPL plans for the order sum
 *
 * @see setSum to set total order sum
 *
 * @see setHeaderClickListener to handle header click event
 *
 * @see setCheckoutButtonClickListener to handle "proceed to checkout" click event
 */
public class YPayUltimateWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * METRICA_WIDGET_TYPE tags both the Attached and the Rendered events, and the defaults are
     * functions, so each call builds a new state object.
     */
    private companion object {
        private const val METRICA_WIDGET_TYPE = "ultimate"
        /**
         * Starting value of viewStateFlow, which processAttributes then overwrites field by field
         * when the view is inflated from XML with attributes.
         */
        private fun defaultViewState() = ViewState(
            theme = WidgetTheme.SYSTEM,
            header = WidgetHeader.STANDARD,
            background = WidgetBackground.STANDARD,
            backgroundColor = null,
            hasOutline = false,
            radius = null,
            size = WidgetSize.MEDIUM,
            hasPadding = true,
            hasCheckoutButton = false,
        )
        /**
         * With a zero amount, the first collection after attaching emits Loaded with no plans and
         * makes no request.
         */
        private fun defaultUltimateState() = UltimateState(
            amount = BigDecimal.ZERO,
        )
    }

    /**
     * Listener on widget header click event
     *
     *  Not called while plans are not loaded or when the header is [WidgetHeader.MINIFIED]
     */
    public fun interface HeaderClickListener {

        /**
         * Called after click on the widget
         */
        public fun onClick()
    }

    /**
     * Listener on "proceed to checkout" button click event
     *
     *  Not called while no plan is selected
     */
    public fun interface CheckoutButtonClickListener {

        /**
         * Called after click on checkout button
         */
        public fun onClick(selectedPlan: Int)
    }

    /**
     * These four minimum widths are picked in onMeasure by padding and size, and getDimension
     * pixels are truncated by toInt.
     */
    private val minWidgetWidthNoPaddingSmallSize = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_no_padding_small_min_width,
    ).toInt()

    private val minWidgetWidthNoPaddingMediumSize = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_no_padding_medium_min_width,
    ).toInt()

    private val minWidgetWidthWithPaddingSmallSize = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_with_padding_small_min_width,
    ).toInt()

    private val minWidgetWidthWithPaddingMediumSize = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_with_padding_medium_min_width,
    ).toInt()

    /**
     * Lower and upper bounds that setRadius clamps any given radius into.
     */
    private val minWidgetRadius = resources.getDimension(R.dimen.ypay_bnpl_preview_widget_min_radius)

    private val maxWidgetRadius = resources.getDimension(R.dimen.ypay_bnpl_preview_widget_max_radius)

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope, and Main
     * lets the collectors touch views.
     */
    private val widgetScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Initialized before the init block runs, so bindClickListeners can reach its views.
     */
    private val binding = YpayViewBnplPreviewWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * StateFlow skips values equal to the current one, and BigDecimal equality counts scale:
     * setSum(100) twice starts one load, but setSum(100.00) after setSum(100) starts another.
     */
    private val ultimateStateFlow = MutableStateFlow(defaultUltimateState())

    /**
     * Every styling setter copies one field here, and onMeasure and the click handlers read its
     * current value directly.
     */
    private val viewStateFlow = MutableStateFlow(defaultViewState())

    /**
     * Written by the load job and by plan selection in renderLoadedState, and read by both click
     * handlers at click time.
     */
    internal val loadStateFlow = MutableStateFlow<LoadState>(LoadState.Empty)

    /**
     * While null, a header click opens the built-in split-info dialog instead of calling the
     * merchant.
     */
    private var onHeaderClicked: (() -> Unit)? = null

    private var onCheckoutButtonClicked: ((Int) -> Unit) = {}

    /**
     * Holds the latest load so that a new amount cancels the previous request before starting its
     * own.
     */
    private var loadDataJob: Job? = null

    internal data class UltimateState(val amount: BigDecimal)

    /**
     * Empty is the initial state and renders nothing. In Loaded, splitInfo is null for a zero
     * amount or a failed fetch, and selectedPlan is whichever plan the user picked.
     */
    internal sealed class LoadState {
        data object Empty : LoadState()
        data object Loading : LoadState()
        data class Loaded(
            val amount: BigDecimal,
            val splitInfo: SplitInfo?,
            val selectedPlan: SplitPlanValues?,
        ) : LoadState()
    }

    /**
     * A null backgroundColor or radius means the value was not set.
     */
    data class ViewState(
        val theme: WidgetTheme,
        val header: WidgetHeader,
        val background: WidgetBackground,
        @ColorInt val backgroundColor: Int?,
        val hasOutline: Boolean,
        val radius: Float?,
        val size: WidgetSize,
        val hasPadding: Boolean,
        val hasCheckoutButton: Boolean,
    )

    init {
        /**
         * Attributes are read only for XML inflation, so views built in code keep defaultViewState
         * until a setter changes it.
         */
        attrs?.let {
            processAttributes(attrs, defStyleAttr, defStyleRes)
        }

        /**
         * Bound once, and the handlers read the flows on each click, so later setter calls need no
         * rebinding.
         */
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Header clicks do nothing until a Loaded state exists, or while the header is MINIFIED.
        // Otherwise they call the merchant listener through MerchantCallback, or launch the
        // split-info dialog when no listener is set.
        with(YPayUltimateWidgetRenderer) { binding.getHeaderViews() }.setAllSafeOnClickListener {
            // Copying the var into a local lets the null check smart-cast it for the call.
            val onHeaderClicked = this.onHeaderClicked
            val viewState = viewStateFlow.value
            val loadedState = loadStateFlow.value as? LoadState.Loaded

            if (loadedState != null && viewState.header != WidgetHeader.MINIFIED) {
                if (onHeaderClicked != null) {
                    MerchantCallback { onHeaderClicked() }
                } else {
                    // The dialog gets the loaded amount and the selected plan's months, or 0 when
                    // no plan is selected, for example a zero amount.
                    WidgetsDialogLaunchers.launch(
                        context = binding.root.context,
                        dialogType = DialogType.SPLIT_INFO_WIDGET,
                        amount = loadedState.amount,
                        selectedSplitPlanMonths = loadedState.selectedPlan?.months ?: 0,
                        theme = viewState.theme.resolve(binding.root.context),
                    )
                }
            }
        }
        // Fires only once a plan is selected, passing its months: a selected plan with months 4
        // calls onClick(4), and a zero-amount Loaded state calls nothing.
        binding.ypayCheckoutButton.setSafeOnClickListener {
            val loadedState = loadStateFlow.value as? LoadState.Loaded
            val selectedPlan = loadedState?.selectedPlan?.months

            if (selectedPlan != null) {
                MerchantCallback { onCheckoutButtonClicked(selectedPlan) }
            }
        }
    }

    /**
     * When this returns null, onAttachedToWindow starts no collectors and sends no event, so the
     * widget is never rendered.
     */
    private fun getWidgetsComponent(): WidgetsComponent? {
        return WidgetsComponentHolder.get()
    }

    /**
     * Collecting a StateFlow delivers its current value first, so the current amount begins
     * loading right after attach. combine re-emits when either flow changes, so a style change
     * re-renders the present load state.
     */
    private fun collectStateFlows(component: WidgetsComponent) {
        widgetScope.launch {
            ultimateStateFlow.collect { state ->
                handleUltimateState(component, state.amount)
            }
        }
        widgetScope.launch {
            loadStateFlow.combine(viewStateFlow) { loadState, viewState ->
                loadState to viewState
            }.collect { (loadState, viewState) ->
                handleLoadState(loadState, viewState)
            }
        }
    }

    private fun handleUltimateState(
        component: WidgetsComponent,
        amount: BigDecimal,
    ) {
        loadDataJob?.cancel()
        // The load runs on IO, and the renderer still runs on Main because the second collector is
        // in the Main scope.
        loadDataJob = widgetScope.launch(Dispatchers.IO) {
            // signum ignores scale, so any zero, 0.00 too, is reported as loaded with no plans
            // and sends no metrica event.
            if (amount.signum() == 0) {
                loadStateFlow.emit(
                    LoadState.Loaded(
                        amount = amount,
                        splitInfo = null,
                        selectedPlan = null,
                    ),
                )
                return@launch
            }
            // The duration covers only the use-case call and is sent in the Rendered event, whose
            // fourth argument records whether plans came back.
            val startTime = System.currentTimeMillis()
            loadStateFlow.emit(LoadState.Loading)
            // getOrNull turns a failed fetch into null, so the widget still reaches Loaded, just
            // without plans.
            val splitInfo = component.getSplitPlansUseCase(amount).getOrNull()
            val duration = System.currentTimeMillis() - startTime
            component.metrica.sendEvent(
                event = WidgetEvent.Rendered(
                    METRICA_WIDGET_TYPE,
                    duration,
                    false,
                    splitInfo != null,
                    false,
                ),
            )
            // The first plan is preselected, and with an empty or missing plan list selectedPlan
            // stays null, which keeps checkout inactive.
            loadStateFlow.emit(
                LoadState.Loaded(
                    amount = amount,
                    splitInfo = splitInfo,
                    selectedPlan = splitInfo?.plans?.firstOrNull(),
                ),
            )
        }
    }

    /**
     * Empty draws nothing, so the inflated layout stays as it is until the first Loading or Loaded
     * state.
     */
    private fun handleLoadState(loadState: LoadState, viewState: ViewState) {
        when (loadState) {
            is LoadState.Empty -> Unit
            is LoadState.Loading -> renderLoadingState(viewState)
            is LoadState.Loaded -> renderLoadedState(loadState, viewState)
        }
    }

    /**
     * Enum attributes map by ordinal with -1 as the missing marker: an absent theme gives
     * getOrNull(-1) = null and falls back to SYSTEM, as does an out-of-range index.
     */
    private fun processAttributes(
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) {
        val attributesSet = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayUltimateWidgetView,
            defStyleAttr,
            defStyleRes,
        )

        try {
            setTheme(
                theme = WidgetTheme.entries.getOrNull(
                    attributesSet.getInt(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_theme, -1),
                ) ?: WidgetTheme.SYSTEM,
            )

            setHeader(
                header = WidgetHeader.entries.getOrNull(
                    attributesSet.getInt(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_header, -1),
                ) ?: WidgetHeader.STANDARD,
            )

            setBackground(
                background = WidgetBackground.entries.getOrNull(
                    attributesSet.getInt(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_background, -1),
                ) ?: WidgetBackground.STANDARD,
            )
            // The color is applied only when the attribute is present, so an unset color stays
            // null in the view state.
            if (attributesSet.hasValue(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_background_color)) {
                setBackgroundColor(
                    backgroundColor = attributesSet.getInt(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_background_color, Color.WHITE),
                )
            }

            setHasOutline(
                hasOutline = attributesSet.getBoolean(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_has_outline, false),
            )

            // A missing radius reads as -1, which takeIf turns into null, and any given value is
            // then clamped by setRadius.
            setRadius(
                radius = attributesSet.getDimension(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_radius, -1f)
                    .takeIf { it >= 0f },
            )

            setSize(
                size = WidgetSize.entries.getOrNull(
                    attributesSet.getInt(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_size, -1),
                ) ?: WidgetSize.MEDIUM,
            )

            setHasPadding(
                hasPadding = attributesSet.getBoolean(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_has_padding, true),
            )

            setHasCheckoutButton(
                hasCheckoutButton = attributesSet.getBoolean(R.styleable.YPayUltimateWidgetView_ypay_ultimate_widget_has_checkout_button, false),
            )
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter throws.
            attributesSet.recycle()
        }
    }

    /**
     * The selection callback copies the rendered Loaded state with the chosen plan into
     * loadStateFlow. That re-renders through the combine collector and changes the months the
     * checkout click sends.
     */
    private fun renderLoadedState(loadState: LoadState.Loaded, viewState: ViewState) {
        val theme = viewState.theme.resolve(context)

        with(YPayUltimateWidgetRenderer) {
        binding.renderCommon(theme, viewState)
        binding.renderLoadedState(
            theme,
            loadState,
            viewState,
            { plan ->
                loadStateFlow.update {
                    loadState.copy(
                        selectedPlan = plan,
                    )
                }
            },
        )
        }
    }

    private fun renderLoadingState(viewState: ViewState) {
        val theme = viewState.theme.resolve(context)

        with(YPayUltimateWidgetRenderer) {
            // Common styling is applied first, then the loading placeholder for the current theme
            // and size.
            binding.renderCommon(theme, viewState)
            binding.renderLoadingState(theme, viewState)
        }
    }

    @Override
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A null component skips both the Attached event and the collectors.
        val component = getWidgetsComponent()
        component?.run {
            metrica.sendEvent(
                event = WidgetEvent.Attached(METRICA_WIDGET_TYPE),
            )
            // Runs on every attach, so reattaching reloads the current amount and sends another
            // Rendered event.
            collectStateFlows(this)
        }
    }

    @Override
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the running collectors stop, so the scope can be used again after reattaching
        widgetScope.coroutineContext.cancelChildren()
    }

    @Override
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val viewState = viewStateFlow.value
        val padding = viewState.hasPadding
        // If the parent offers less than the minimum for the current padding and size, the width
        // is forced to EXACTLY that minimum. For example, with padding and MEDIUM, any narrower
        // width becomes minWidgetWidthWithPaddingMediumSize, while any other size value falls back
        // to the no-padding small minimum.
        val newWidth =
            if (!padding && viewState.size == WidgetSize.SMALL) {
                minWidgetWidthNoPaddingSmallSize
            } else if (!padding && viewState.size == WidgetSize.MEDIUM) {
                minWidgetWidthNoPaddingMediumSize
            } else if (padding && viewState.size == WidgetSize.SMALL) {
                minWidgetWidthWithPaddingSmallSize
            } else if (padding && viewState.size == WidgetSize.MEDIUM) {
                minWidgetWidthWithPaddingMediumSize
            } else {
                minWidgetWidthNoPaddingSmallSize
            }

        if (width < newWidth) {
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
        }
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Takes WidgetBackground, so it is an overload and leaves View.setBackground(Drawable)
     * unchanged.
     */
    public fun setBackground(background: WidgetBackground) {
        viewStateFlow.update { it.copy(background = background) }
    }

    @Override
    override fun setBackgroundColor(backgroundColor: Int) {
        viewStateFlow.update { it.copy(backgroundColor = backgroundColor) }
    }

    public fun setCheckoutButtonClickListener(listener: CheckoutButtonClickListener) {
        // Replaces any earlier listener, and until one is set the handler is a no-op.
        onCheckoutButtonClicked = listener::onClick
    }

    public fun setHasCheckoutButton(hasCheckoutButton: Boolean) {
        viewStateFlow.update { it.copy(hasCheckoutButton = hasCheckoutButton) }
    }

    public fun setHasOutline(hasOutline: Boolean) {
        viewStateFlow.update { it.copy(hasOutline = hasOutline) }
    }

    public fun setHasPadding(hasPadding: Boolean) {
        viewStateFlow.update { it.copy(hasPadding = hasPadding) }
    }

    public fun setHeader(header: WidgetHeader) {
        viewStateFlow.update { it.copy(header = header) }
    }

    public fun setHeaderClickListener(listener: HeaderClickListener?) {
        // Passing null restores the built-in dialog on header click.
        onHeaderClicked = listener?.let { it::onClick }
    }

    public fun setRadius(radius: Float?) {
        // Clamped into the min..max resources, so a value above the max radius is stored as the
        // max, and null stays null.
        viewStateFlow.update { it.copy(radius = radius?.coerceIn(minWidgetRadius, maxWidgetRadius)) }
    }

    public fun setSize(size: WidgetSize) {
        viewStateFlow.update { it.copy(size = size) }
    }

    public fun setSum(sum: BigDecimal) {
        // Before attach the sum is only stored, and it is loaded once collectors start.
        ultimateStateFlow.update { it.copy(amount = sum) }
    }

    public fun setTheme(theme: WidgetTheme) {
        // Resolved against the context at each render, so SYSTEM follows the context current at
        // that render.
        viewStateFlow.update { it.copy(theme = theme) }
    }
}
