/*
 * Shows a split-payment preview for an amount and keeps its state in three state flows. Public
 * setters write appearance into viewStateFlow and the amount into bnplPreviewStateFlow. When the
 * view is attached and the component holder returns a component, two coroutines start. One reloads
 * plans on a background dispatcher whenever the amount changes and publishes Loading and Loaded
 * into loadStateFlow. The other combines loadStateFlow with viewStateFlow and renders each pair
 * through YPayBnplPreviewWidgetRenderer on the main thread. Click handlers and onMeasure read the
 * current flow values at the moment they run.
 */
package com.yandex.pay.widgets.info.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.bnplpreview.WidgetBackground
import com.yandex.pay.widgets.info.api.model.render.bnplpreview.WidgetHeader
import com.yandex.pay.widgets.info.api.model.render.bnplpreview.WidgetSize
import com.yandex.pay.widgets.info.databinding.YpayViewBnplPreviewWidgetBinding
import com.yandex.pay.widgets.info.internal.di.WidgetsComponent
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.domain.model.SplitInfo
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.presentation.bnplpreview.YPayBnplPreviewWidgetRenderer
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogLaunchers
import com.yandex.pay.widgets.info.internal.presentation.utils.resolve
import com.yandex.pay.widgets.info.internal.presentation.utils.setAllSafeOnClickListener
import com.yandex.pay.widgets.info.internal.presentation.utils.setSafeOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal

public class YPayBnplPreviewWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * getMinWidgetWidth picks one of these four minimums from the padding flag and the size. toInt
     * truncates the pixel dimension.
     */
    private val minWidgetWidthNoPaddingSmallSize = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_no_padding_small_min_width
    ).toInt()

    private val minWidgetWidthNoPaddingMediumSize = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_no_padding_medium_min_width
    ).toInt()

    private val minWidgetWidthWithPaddingSmallSize = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_with_padding_small_min_width
    ).toInt()

    private val minWidgetWidthWithPaddingMediumSize = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_with_padding_medium_min_width
    ).toInt()

    /**
     * setRadius clamps any non-null radius to the range between this bound and maxWidgetRadius.
     */
    private val minWidgetRadius = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_min_radius
    )

    private val maxWidgetRadius = resources.getDimension(
        R.dimen.ypay_bnpl_preview_widget_max_radius
    )

    /**
     * The scope uses a SupervisorJob, so a failing child does not cancel it. Detaching cancels
     * only its children, so the scope can launch again after the view is reattached. Main is the
     * default dispatcher, so the collectors render on the UI thread.
     */
    private val widgetScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the plan load for the latest amount. Each new amount cancels the previous job before
     * launching its own.
     */
    private var loadDataJob: Job? = null

    /**
     * A null value means a header click opens the default split info dialog.
     */
    private var onHeaderClicked: (() -> Unit)? = null
    private var onCheckoutButtonClicked: (Int) -> Unit = {}

    private val binding = YpayViewBnplPreviewWidgetBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    private val bnplPreviewStateFlow = MutableStateFlow(defaultBnplPreviewState())
    private val viewStateFlow = MutableStateFlow(defaultViewState())
    private val loadStateFlow = MutableStateFlow<LoadState>(LoadState.Empty)

    /**
     * This block runs after the property initializers above it. The flows must stay declared above
     * it, because processAttributes calls setters that update viewStateFlow.
     */
    init {
        if (attrs != null) {
            processAttributes(attrs, defStyleAttr, defStyleRes)
        }

        // Listeners are bound once. They read the state flows at click time, so later state
        // changes need no rebinding.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Every header view shares one handler.
        with(YPayBnplPreviewWidgetRenderer) { binding.getHeaderViews() }.setAllSafeOnClickListener { view ->
            onHeaderViewClicked(binding, view)
        }

        binding.ypayCheckoutButton.setSafeOnClickListener { view ->
            onCheckoutViewClicked(view)
        }
    }

    /**
     * Does nothing until a plan load has finished. Clicks while loading, or before the first load,
     * are ignored.
     */
    private fun onHeaderViewClicked(binding: YpayViewBnplPreviewWidgetBinding, it: View) {
        val headerListener = onHeaderClicked
        val viewState = viewStateFlow.value
        val state = loadStateFlow.value as? LoadState.Loaded

        if (state == null) {
            return
        }

        // A minified header never reacts to clicks, not even with a custom listener.
        if (viewState.header == WidgetHeader.MINIFIED) {
            return
        }

        // A custom listener replaces the default split info dialog
        if (headerListener != null) {
            headerListener()
        } else {
            // The dialog gets the selected plan's months, or 0 when no plan is selected, for
            // example after a zero amount or a failed load.
            WidgetsDialogLaunchers.launch(
                binding.root.context,
                DialogType.SPLIT_INFO_WIDGET,
                state.amount,
                state.selectedPlan?.months ?: 0,
                viewState.theme.resolve(binding.root.context),
            )
        }
    }

    private fun onCheckoutViewClicked(view: View) {
        val state = loadStateFlow.value as? LoadState.Loaded
        // The callback receives the selected plan's months value. It is skipped when the state is
        // not Loaded or no plan is selected.
        state?.selectedPlan?.months?.let { planIndex ->
            onCheckoutButtonClicked(planIndex)
        }
    }

    /**
     * Runs on each attach. Because StateFlow replays its current value, the first collector starts
     * a load for the current amount right away. A repeated amount does not reload, because
     * BigDecimal equality includes scale: 1.0 then 1.0 gives no reload, but 1.0 then 1.00 does.
     */
    private fun collectStateFlows(component: WidgetsComponent) {
        widgetScope.launch {
            // Load bnpl plans
            bnplPreviewStateFlow.collect { state ->
                // Reload plans whenever the sum changes
                handleBnplPreviewState(
                    component = component,
                    amount = state.amount,
                )
            }
        }
        // Both flows always hold a value, so combine renders immediately and again whenever either
        // flow changes. Changing a plan selection or a single setter value re-renders everything.
        widgetScope.launch {
            // Combine state of load bnpl plans and drawing view
            loadStateFlow.combine(viewStateFlow) { loadState, viewState ->
                loadState to viewState
            }.collect { (loadState, viewState) ->
                // Render preview
                handleLoadState(loadState = loadState, viewState = viewState)
            }
        }
    }

    /**
     * Can be null. In that case onAttachedToWindow starts no collection and the widget never loads
     * or renders.
     */
    private fun getWidgetsComponent() = WidgetsComponentHolder.get()

    private fun handleBnplPreviewState(component: WidgetsComponent, amount: BigDecimal) {
        loadDataJob?.cancel()
        loadDataJob = widgetScope.launch(Dispatchers.IO) {
            // signum ignores scale, so a zero with any scale such as 0.00 takes this shortcut too.
            if (amount.signum() == 0) {
                loadStateFlow.emit(
                    LoadState.Loaded(
                        amount = amount,
                        splitInfo = null,
                        selectedPlan = null,
                    )
                )
                return@launch
            }

            // Latency in milliseconds covers the Loading emission and the use case call.
            val metricaCollectLatencyStart = System.currentTimeMillis()
            loadStateFlow.emit(LoadState.Loading)
            // getOrNull turns a failed Result into null, so a failure still ends in Loaded, just
            // with splitInfo null.
            val result = component.getSplitPlansUseCase(amount).getOrNull()
            val metricaCollectLatencyEnd = System.currentTimeMillis()
            // Only the fourth flag varies. It reports whether plans were obtained, while the other
            // flags are always false here.
            component.metrica.sendEvent(
                WidgetEvent.Rendered(
                    METRICA_WIDGET_TYPE,
                    metricaCollectLatencyEnd - metricaCollectLatencyStart,
                    false,
                    result != null,
                    false,
                ),
            )

            // The first plan returned is preselected. An empty plan list leaves selectedPlan null.
            loadStateFlow.emit(
                LoadState.Loaded(
                    amount = amount,
                    splitInfo = result,
                    selectedPlan = result?.plans?.firstOrNull(),
                )
            )
        }
    }

    /**
     * Empty renders nothing, so the inflated layout stays as it is until the first Loading or
     * Loaded arrives.
     */
    private fun handleLoadState(loadState: LoadState, viewState: ViewState) =
        when (loadState) {
            is LoadState.Empty -> Unit
            is LoadState.Loading -> renderLoadingState(viewState)
            is LoadState.Loaded -> renderLoadedState(loadState, viewState)
        }

    private fun processAttributes(
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) {
        // Each enum attribute is read as an ordinal. The -1 default, or any index outside the enum
        // such as 5 for a three-entry enum, falls back through getOrNull to the default.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayBnplPreviewWidgetView,
            defStyleAttr,
            defStyleRes,
        )

        try {
            setTheme(
                theme = WidgetTheme.entries.getOrNull(
                    typedArray.getInt(R.styleable.YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_theme, -1),
                ) ?: WidgetTheme.SYSTEM,
            )
            setHeader(
                header = WidgetHeader.entries.getOrNull(
                    typedArray.getInt(R.styleable.YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_header, -1),
                ) ?: WidgetHeader.STANDARD,
            )
            setBackground(
                background = WidgetBackground.entries.getOrNull(
                    typedArray.getInt(R.styleable.YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_background, -1),
                ) ?: WidgetBackground.STANDARD,
            )
            setBackgroundColor(
                typedArray.getInt(
                    R.styleable.YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_background_color,
                    -1,
                ),
            )
            setHasOutline(
                hasOutline = typedArray.getBoolean(
                    R.styleable.YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_has_outline,
                    false,
                ),
            )
            // A negative or missing radius becomes null rather than being clamped.
            setRadius(
                radius = typedArray.getDimension(R.styleable.YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_radius, -1f)
                    .let { if (it >= 0) it else null },
            )
            setSize(
                size = WidgetSize.entries.getOrNull(
                    typedArray.getInt(R.styleable.YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_size, -1),
                ) ?: WidgetSize.MEDIUM,
            )
            setHasPadding(
                hasPadding = typedArray.getBoolean(
                    R.styleable.YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_has_padding,
                    true,
                ),
            )
            setHasCheckoutButton(
                hasCheckoutButton = typedArray.getBoolean(
                    R.styleable.YPayBnplPreviewWidgetView_ypay_bnpl_preview_widget_has_checkout_button,
                    false,
                ),
            )
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            typedArray.recycle()
        }
    }

    /**
     * The selection callback builds the new Loaded from the loadState captured at this render, not
     * from the flow's current value. The update then re-triggers the combined collector, which
     * re-renders with the chosen plan.
     */
    private fun renderLoadedState(loadState: LoadState.Loaded, viewState: ViewState): Unit = with(YPayBnplPreviewWidgetRenderer) {
        val resolvedTheme = viewState.theme.resolve(context)

        binding.renderCommon(
            resolvedTheme,
            viewState,
        )
        binding.renderLoadedState(
            resolvedTheme,
            loadState,
            viewState,
        ) { plan ->
            loadStateFlow.update {
                LoadState.Loaded(
                    amount = loadState.amount,
                    splitInfo = loadState.splitInfo,
                    selectedPlan = plan,
                )
            }
        }
    }

    /**
     * Draws the shared parts first, then the loading placeholders, using the theme resolved
     * against the current context.
     */
    private fun renderLoadingState(viewState: ViewState): Unit = with(YPayBnplPreviewWidgetRenderer) {
        val resolvedTheme = viewState.theme.resolve(context)

        binding.renderCommon(
            resolvedTheme,
            viewState,
        )
        binding.renderLoadingState(
            resolvedTheme,
            viewState,
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The attach event is sent before collection starts, and only when a component is
        // available.
        getWidgetsComponent()?.run {
            // Report attached
            metrica.sendEvent(WidgetEvent.Attached(METRICA_WIDGET_TYPE))
            collectStateFlows(component = this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This also cancels loadDataJob, since it is a child of widgetScope.
        widgetScope.coroutineContext.cancelChildren()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A width below the minimum is forced to an exact minimum. For example, AT_MOST 100 with a
        // minimum of 200 becomes EXACTLY 200, and UNSPECIFIED with size 0 becomes EXACTLY 200.
        // Widths at or above the minimum pass through unchanged.
        val updatedWidthMeasureSpec = if (MeasureSpec.getSize(widthMeasureSpec) < getMinWidgetWidth()) {
            MeasureSpec.makeMeasureSpec(getMinWidgetWidth(), MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(updatedWidthMeasureSpec, heightMeasureSpec)
    }

    private fun getMinWidgetWidth(): Int {
        val viewState = viewStateFlow.value

        val hasPadding = viewState.hasPadding
        val size = viewState.size

        // The else branch covers any other WidgetSize entry and uses the smallest no-padding
        // minimum.
        return when {
            !hasPadding && size == WidgetSize.SMALL -> minWidgetWidthNoPaddingSmallSize
            !hasPadding && size == WidgetSize.MEDIUM -> minWidgetWidthNoPaddingMediumSize
            hasPadding && size == WidgetSize.SMALL -> minWidgetWidthWithPaddingSmallSize
            hasPadding && size == WidgetSize.MEDIUM -> minWidgetWidthWithPaddingMediumSize
            else -> minWidgetWidthNoPaddingSmallSize
        }
    }

    /**
     * Set widget theme.
     */
    public fun setTheme(theme: WidgetTheme) {
        // Like every setter below, this only updates the state. The change is drawn by the
        // combined collector, and only while the view is attached.
        viewStateFlow.update { it.copy(theme = theme) }
    }

    /**
     * Set widget header.
     */
    public fun setHeader(header: WidgetHeader) {
        viewStateFlow.update { it.copy(header = header) }
    }

    /**
     * Set widget background type.
     */
    public fun setBackground(background: WidgetBackground) {
        viewStateFlow.update { it.copy(background = background) }
    }

    /**
     * Set widget background color.
     */
    public override fun setBackgroundColor(color: Int) {
        // This overrides View.setBackgroundColor, so the color is stored in the view state and
        // applied by the renderer rather than set directly on the view.
        viewStateFlow.update { it.copy(backgroundColor = color) }
    }

    /**
     * Set widget outline.
     */
    public fun setHasOutline(hasOutline: Boolean) {
        viewStateFlow.update { it.copy(hasOutline = hasOutline) }
    }

    /**
     * Set widget radius.
     */
    public fun setRadius(radius: Float?) {
        // A null radius is stored as null without clamping.
        viewStateFlow.update { it.copy(radius = radius?.coerceIn(minWidgetRadius..maxWidgetRadius)) }
    }

    /**
     * Set widget size.
     */
    public fun setSize(size: WidgetSize) {
        viewStateFlow.update { it.copy(size = size) }
    }

    /**
     * Set widget padding.
     */
    public fun setHasPadding(hasPadding: Boolean) {
        viewStateFlow.update { it.copy(hasPadding = hasPadding) }
    }

    /**
     * Set widget checkout button visibility.
     */
    public fun setHasCheckoutButton(hasCheckoutButton: Boolean) {
        viewStateFlow.update { it.copy(hasCheckoutButton = hasCheckoutButton) }
    }

    /**
     * Set header click listener.
     */
    public fun setHeaderClickListener(listener: HeaderClickListener?) {
        // Passing null restores the default split info dialog.
        onHeaderClicked = listener?.let { { it.onClick() } }
    }

    /**
     * Set checkout button click listener.
     */
    public fun setCheckoutButtonClickListener(listener: CheckoutButtonClickListener) {
        // The listener replaces the no-op default and cannot be cleared with null.
        onCheckoutButtonClicked = { planIndex -> listener.onClick(planIndex) }
    }

    /**
     * Set amount to calculate split.
     */
    public fun setSum(sum: BigDecimal) {
        // Only the amount changes, which triggers a new load while attached. An equal amount with
        // the same scale triggers nothing.
        bnplPreviewStateFlow.update { it.copy(amount = sum) }
    }

    /**
     * Appearance settings that are combined with the load state on every render. backgroundColor
     * stays null unless a color is set.
     */
    internal data class ViewState(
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

    internal data class BnplPreviewState(
        val amount: BigDecimal,
    )

    internal sealed class LoadState {
        data object Empty : LoadState()

        data object Loading : LoadState()

        /**
         * For a zero amount or a failed load, both splitInfo and selectedPlan are null.
         */
        data class Loaded(
            val amount: BigDecimal,
            val splitInfo: SplitInfo?,
            val selectedPlan: SplitPlanValues?,
        ) : LoadState()
    }

    public fun interface HeaderClickListener {

        public fun onClick()
    }

    public fun interface CheckoutButtonClickListener {

        /**
         * selectedPlan carries the months value of the selected plan.
         */
        public fun onClick(selectedPlan: Int)
    }

    private companion object {

        /**
         * Widget type tag sent with both the attach and the rendered metrica events.
         */
        private const val METRICA_WIDGET_TYPE = "bnpl_preview"

        /**
         * These defaults match the fallbacks processAttributes uses when an attribute is missing.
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
         * With this initial ZERO amount, the first collection publishes Loaded with no plans until
         * setSum supplies a non-zero amount.
         */
        private fun defaultBnplPreviewState() = BnplPreviewState(
            amount = BigDecimal.ZERO,
        )
    }
}
