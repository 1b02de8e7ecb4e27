/*
 * A card-style FrameLayout that shows up to two badge blocks, cashback and split, with a shared
 * info line beneath them. The public setters only write to two state flows. While the view is
 * attached, one coroutine turns each badge state into image loads and publishes a LoadState. A
 * second coroutine combines that LoadState with the visual style and redraws. Nothing renders
 * unless WidgetsComponentHolder supplies a component at attach time. The view also enforces a
 * minimum width and rescales the info text to its own height before each draw.
 */
package com.yandex.pay.widgets.info.api.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.api.model.render.WidgetStyle
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.WidgetType
import com.yandex.pay.widgets.info.databinding.YpayViewSimpleWidgetBinding
import com.yandex.pay.widgets.info.databinding.YpayViewSimpleWidgetBlockBinding
import com.yandex.pay.widgets.info.databinding.YpayViewSimpleWidgetInfoBinding
import com.yandex.pay.widgets.info.internal.di.WidgetsComponent
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.network.requests.model.BadgeRequestType
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType
import com.yandex.pay.widgets.info.internal.presentation.main.WidgetsDialogLaunchers
import com.yandex.pay.widgets.info.internal.presentation.utils.resolve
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
import java.util.EnumSet
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Size

public class YPaySimpleWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ViewTreeObserver.OnPreDrawListener {

    /**
     * Width in pixels that onMeasure forces whenever the parent offers less.
     */
    private val minWidgetWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.ypay_simple_widget_min_width)

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope itself.
     * Because of that, onDetachedFromWindow can cancel only the children and reuse the scope on
     * the next attach.
     */
    private val widgetScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val binding: YpayViewSimpleWidgetBinding
    private val cashbackBinding: YpayViewSimpleWidgetBlockBinding
    private val splitBinding: YpayViewSimpleWidgetBlockBinding
    private val infoBinding: YpayViewSimpleWidgetInfoBinding

    /**
     * Starts with a zero amount, so no badge is requested until setSum is given a non-zero value.
     */
    private val badgeStateFlow = MutableStateFlow(defaultBadgeState())
    private val viewStateFlow = MutableStateFlow(defaultViewState())
    /**
     * Written only by handleBadgeState and read by the combine in collectStateFlows; it stays
     * Empty until the first badge state has been processed.
     */
    internal val loadStateFlow = MutableStateFlow<LoadState>(LoadState.Empty)

    /**
     * Holds the in-flight load so a newer badge state can cancel it, leaving only the latest
     * request to emit a Loaded state.
     */
    private var loadBadgeJob: Job? = null

    init {

        binding = YpayViewSimpleWidgetBinding.inflate(LayoutInflater.from(context), this)

        // Cashback and split reuse one block layout, each inflated into its own container of the
        // root binding.
        cashbackBinding = YpayViewSimpleWidgetBlockBinding
            .inflate(LayoutInflater.from(context), binding.ypayCashbackBlock)

        splitBinding = YpayViewSimpleWidgetBlockBinding
            .inflate(LayoutInflater.from(context), binding.ypaySplitBlock)

        infoBinding = YpayViewSimpleWidgetInfoBinding
            .inflate(LayoutInflater.from(context), binding.ypayInfoBlock)

        // Attributes are read only after every binding exists, and their setters just update
        // flows, so no rendering happens before attach.
        attrs?.let { processAttributes(it, defStyleAttr, defStyleRes) }
    }

    /**
     * Runs on every attach. Since StateFlow collectors get the current value at once, the latest
     * configuration is loaded and drawn immediately, even if setters were called while detached.
     */
    private fun collectStateFlows(component: WidgetsComponent) {
        widgetScope.launch {
            //collect badges data
            badgeStateFlow.collect { badgeState ->
                val resolvedTheme = badgeState.theme.resolve(context)
                handleBadgeState(
                    component = component,
                    types = badgeState.types,
                    amount = badgeState.amount,
                    theme = resolvedTheme
                )
            }
        }

        // Both sources are StateFlows, so combine emits straight away. A later style change
        // redraws the last LoadState without loading the badges again.
        widgetScope.launch {
            //collect ui data (style, states)
            combine(
                loadStateFlow,
                viewStateFlow
            ) { loadState, viewState ->
                loadState to viewState
            }.collect { (loadState, viewState) ->
                handleLoadState(
                    component = component,
                    loadState = loadState,
                    viewState = viewState
                )
            }
        }
    }

    private fun getWidgetsComponent(): WidgetsComponent? {
        return WidgetsComponentHolder.get()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on each attach and removed on detach, so onPreDraw runs only while the view
        // is attached.
        viewTreeObserver.addOnPreDrawListener(this)

        // With no component, no Attached event is sent and no flow is collected, so the widget
        // keeps its bare inflated layout.
        getWidgetsComponent()?.also { component ->
            component.metrica.sendEvent(WidgetEvent.Attached(METRICA_WIDGET_TYPE))
            collectStateFlows(component)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(this)
        // This cancels both collectors and any running loadBadgeJob, which is also a child of
        // widgetScope, but leaves the scope usable for the next attach.
        widgetScope.coroutineContext.cancelChildren()
    }

    //min size check
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //if result width less than min width - just use min width
        val recommendWidth = MeasureSpec.getSize(widthMeasureSpec)

        // With a min width of 200px, an offer of AT_MOST 150 becomes EXACTLY 200, while an offer
        // of 300 passes through unchanged. An UNSPECIFIED spec of size 0 is also raised to EXACTLY
        // 200.
        super.onMeasure(
            if (recommendWidth < minWidgetWidth)
                MeasureSpec.makeMeasureSpec(minWidgetWidth, MeasureSpec.EXACTLY)
            else widthMeasureSpec,
            heightMeasureSpec
        )
    }

    //scale the info text size to the height of its view
    override fun onPreDraw(): Boolean {
        with(infoBinding.ypayInfoText) {
            val textViewHeight = height
            // The text size is set in pixels as the view height over 1.5. For example, a 30px tall
            // text view gets 20px text.
            val textViewValue = textViewHeight / TEXT_SIZE_SCALE_FACTOR

            // The layout is requested only when the size actually changes, so once the height is
            // stable later pre-draw passes do no extra work.
            if (textSize != textViewValue) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewValue)
                requestLayout()
            }
        }
        // Returning true lets the current frame draw.
        return true
    }

    /**
     * Size.ORIGINAL keeps the badge at its source size. The suspend call returns an ImageResult
     * whether or not loading succeeds, and callers treat anything that is not a SuccessResult as a
     * missing badge.
     */
    internal suspend fun executeBadgeRequest(component: WidgetsComponent, requestUrl: String): ImageResult {
        val imageRequest = ImageRequest.Builder(context)
            .data(requestUrl)
            .size(Size.ORIGINAL)
            .build()

        return component.coilImageLoader.execute(imageRequest)
    }

    // Widget configuration setters

    public fun setSum(sum: BigDecimal) {
        // When attached, this starts a fresh badge load. A zero sum hides both blocks.
        badgeStateFlow.update { currentBadgeState ->
            currentBadgeState.copy(amount = sum)
        }
    }

    public fun setStyle(style: WidgetStyle) {
        viewStateFlow.update { currentViewState ->
            currentViewState.copy(style = style)
        }
    }

    /**
     * Chooses which badges are requested. Types not in the set skip their network request
     * entirely.
     */
    public fun setTypes(types: EnumSet<WidgetType>) {
        badgeStateFlow.update { currentBadgeState ->
            currentBadgeState.copy(types = types)
        }
    }

    public fun setTheme(theme: WidgetTheme) {
        badgeStateFlow.update { currentBadgeState ->
            currentBadgeState.copy(theme = theme)
        }
    }

    /**
     * Cancels the previous load and starts a new one on Dispatchers.Default. It emits Loading,
     * fetches cashback and then split one after the other, reports the elapsed time, and emits
     * Loaded. For example, with types={SPLIT} the cashback request is skipped, cashBadge stays
     * null, and the cashback block ends up hidden.
     */
    internal fun handleBadgeState(
        component: WidgetsComponent,
        types: EnumSet<WidgetType>,
        theme: RenderTheme,
        amount: BigDecimal
    ) {
        loadBadgeJob?.cancel()
        loadBadgeJob = widgetScope.launch(Dispatchers.Default) {

            //if amount is zero, do not show badges and do not send Rendered metrica event
            if (amount.signum() == 0) {
                // A Loaded state with both badges null makes renderLoadedState hide every block.
                loadStateFlow.emit(LoadState.Loaded(amount, theme, null, null))
                return@launch
            }

            val startTimeMills = System.currentTimeMillis()

            // Lets the renderer show shimmers sized to the requested types while the requests run.
            loadStateFlow.emit(LoadState.Loading(types, theme))

            // The URL is built even for an unrequested type but is used only when that type is in
            // types.
            val cashUrl = component.badgeUrlBuilder.getUrl(BadgeRequestType.CASHBACK, theme, amount)
            val cashBadgeResult = if (types.contains(WidgetType.CASHBACK)) {
                executeBadgeRequest(component, cashUrl)
            } else {
                null
            }

            // Both a failed load and a skipped request give null here.
            val cashBadge = (cashBadgeResult as? SuccessResult)?.drawable

            val splitUrl = component.badgeUrlBuilder.getUrl(BadgeRequestType.SPLIT, theme, amount)
            val splitBadgeResult = if (types.contains(WidgetType.SPLIT)) {
                executeBadgeRequest(component, splitUrl)
            } else {
                null
            }

            val splitBadge = (splitBadgeResult as? SuccessResult)?.drawable

            val endTimeMills = System.currentTimeMillis()
            // Because the two requests run one after the other, this covers the combined duration
            // of both.
            val timeSpent = endTimeMills - startTimeMills

            component.metrica.sendEvent(
                WidgetEvent.Rendered(
                    METRICA_WIDGET_TYPE,
                    timeSpent,
                    cashBadge != null,
                    splitBadge != null,
                    false
                )
            )

            // Emitting from Default is fine for a MutableStateFlow; rendering happens in the
            // Main-dispatched collector.
            loadStateFlow.emit(
                LoadState.Loaded(
                    amount = amount,
                    theme = theme,
                    cashBadge = cashBadge,
                    splitBadge = splitBadge
                )
            )
        }
    }

    /**
     * Empty draws nothing, so the view keeps whatever it currently shows.
     */
    internal fun handleLoadState(
        component: WidgetsComponent,
        loadState: LoadState,
        viewState: ViewState
    ) {
        when (loadState) {
            is LoadState.Empty -> { }
            is LoadState.Loading -> renderLoadingState(
                component = component,
                loadState = loadState,
                viewState = viewState
            )
            is LoadState.Loaded -> renderLoadedState(
                component = component,
                loadState = loadState,
                viewState = viewState
            )
        }
    }

    private fun processAttributes(attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.YPaySimpleWidgetView,
            defStyleAttr,
            defStyleRes
        ).run {
            try {
                // -1 is the fallback for a missing attribute and has no entry in any map, so the
                // matching setter is skipped and its default stays.
                val widgetStyleValue = getInt(R.styleable.YPaySimpleWidgetView_ypay_simple_widget_style, -1)
                val widgetThemeValue = getInt(R.styleable.YPaySimpleWidgetView_ypay_simple_widget_theme, -1)
                val widgetTypesValue = getInt(R.styleable.YPaySimpleWidgetView_ypay_simple_widget_types, -1)

                styleAttrMap[widgetStyleValue]?.let { setStyle(it) }
                themeAttrMap[widgetThemeValue]?.let { setTheme(it) }
                // For example, a types value of 1 restricts the widget to SPLIT only.
                typesAttrMap[widgetTypesValue]?.let { setTypes(it) }

            } finally {
                // Recycling in finally returns the TypedArray even if reading or a setter throws.
                recycle()
            }
        }
    }

    /**
     * The separator shows only when both blocks are visible, and the info block shows when at
     * least one is. Hidden blocks use GONE, so they free their space.
     */
    private fun renderCommon(
        binding: YpayViewSimpleWidgetBinding,
        theme: RenderTheme,
        style: WidgetStyle,
        hasSplit: Boolean,
        hasCashback: Boolean,
    ) {
        binding.root.setWidgetBackground(theme, style)
        binding.ypaySeparator.setSeparatorBackground(theme)

        binding.ypaySplitBlock.isVisible = hasSplit
        binding.ypayCashbackBlock.isVisible = hasCashback
        binding.ypaySeparator.isVisible = hasSplit && hasCashback
        binding.ypayInfoBlock.isVisible = hasSplit || hasCashback
    }

    private fun renderLoadingState(
        component: WidgetsComponent,
        loadState: LoadState.Loading,
        viewState: ViewState
    ) {
        // During loading, visibility follows the requested types, not the results, which are not
        // known yet.
        val hasSplit = loadState.types.contains(WidgetType.SPLIT)
        val hasCashback = loadState.types.contains(WidgetType.CASHBACK)

        renderCommon(
            binding = binding,
            theme = loadState.theme,
            style = viewState.style,
            hasSplit = hasSplit,
            hasCashback = hasCashback
        )

        infoBinding.renderLoadingState(theme = loadState.theme)

        cashbackBinding.renderLoadingState(theme = loadState.theme)

        // Both blocks get their shimmer even if hidden, so a later visibility change shows a
        // consistent state.
        splitBinding.renderLoadingState(theme = loadState.theme)
    }

    private fun renderLoadedState(
        component: WidgetsComponent,
        loadState: LoadState.Loaded,
        viewState: ViewState
    ) {
        // After loading, visibility follows the results: a badge that failed to load hides its
        // block, even though it was requested.
        val hasSplit = loadState.splitBadge != null
        val hasCashback = loadState.cashBadge != null

        renderCommon(
            binding = binding,
            theme = loadState.theme,
            style = viewState.style,
            hasSplit = hasSplit,
            hasCashback = hasCashback
        )

        infoBinding.renderLoadedState(
            theme = loadState.theme,
            hasSplit = hasSplit,
            hasCashback = hasCashback
        )

        // The dialog type and metric label tie this block to cashback; the split block below is
        // wired the same way with its own values.
        cashbackBinding.renderLoadedState(
            component = component,
            metricaBadgeType = METRICA_CASH_BADGE_TYPE,
            drawable = loadState.cashBadge,
            amount = loadState.amount,
            theme = loadState.theme,
            dialogType = DialogType.CASHBACK_INFO_WIDGET,
        )

        splitBinding.renderLoadedState(
            component = component,
            metricaBadgeType = METRICA_SPLIT_BADGE_TYPE,
            drawable = loadState.splitBadge,
            amount = loadState.amount,
            theme = loadState.theme,
            dialogType = DialogType.SPLIT_INFO_WIDGET,
        )
    }

    data class ViewState(
        val style: WidgetStyle,
    )

    data class BadgeState(
        val types: EnumSet<WidgetType>,
        val amount: BigDecimal,
        val theme: WidgetTheme
    )

    /**
     * Sequence per load: Empty until the first badge state, then Loading for a non-zero amount,
     * then Loaded. A zero amount skips Loading.
     */
    internal sealed class LoadState {
        data object Empty : LoadState()
        data class Loading(
            val types: EnumSet<WidgetType>,
            val theme: RenderTheme
        ) : LoadState()

        data class Loaded(
            val amount: BigDecimal,
            val theme: RenderTheme,
            val cashBadge: Drawable?,
            val splitBadge: Drawable?,
        ) : LoadState()
    }

    private companion object {

        private const val TEXT_SIZE_SCALE_FACTOR = 1.5f

        private const val METRICA_WIDGET_TYPE = "simple"
        private const val METRICA_SPLIT_BADGE_TYPE = "split"
        private const val METRICA_CASH_BADGE_TYPE = "cashback"

        /**
         * Requests every WidgetType, but the zero amount keeps the first load from fetching
         * anything.
         */
        private fun defaultBadgeState() = BadgeState(
            types = EnumSet.allOf(WidgetType::class.java),
            amount = BigDecimal.ZERO,
            theme = WidgetTheme.SYSTEM
        )

        private fun defaultViewState() = ViewState(
            style = WidgetStyle.SOLID
        )

        /**
         * Keys are the integer values read from XML attributes; any other value leaves that
         * setting unchanged.
         */
        private val styleAttrMap = mapOf(
            0 to WidgetStyle.SOLID,
            1 to WidgetStyle.TRANSPARENT,
        )

        private val themeAttrMap = mapOf(
            0 to WidgetTheme.SYSTEM,
            1 to WidgetTheme.LIGHT,
            2 to WidgetTheme.DARK,
        )

        private val typesAttrMap = mapOf(
            0 to EnumSet.allOf(WidgetType::class.java),
            1 to EnumSet.of(WidgetType.SPLIT),
            2 to EnumSet.of(WidgetType.CASHBACK)
        )

        /**
         * `a to b to c` groups as (a to b) to c, so each key is a (RenderTheme, WidgetStyle) pair.
         * A missing pair leaves the background as it is.
         */
        private val widgetBackgroundMap = mapOf(
            RenderTheme.LIGHT to WidgetStyle.SOLID to R.drawable.ypay_bg_simple_widget_light_solid,
            RenderTheme.DARK to WidgetStyle.SOLID to R.drawable.ypay_bg_simple_widget_dark_solid,
            RenderTheme.LIGHT to WidgetStyle.TRANSPARENT to R.drawable.ypay_bg_simple_widget_light_trans,
            RenderTheme.DARK to WidgetStyle.TRANSPARENT to R.drawable.ypay_bg_simple_widget_dark_trans,
        )

        /**
         * The shimmer uses the opposite theme's solid background: LIGHT maps to the dark drawable
         * and DARK maps to the light one.
         */
        private val shimmerBackgroundMap = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_bg_simple_widget_dark_solid,
            RenderTheme.DARK to R.drawable.ypay_bg_simple_widget_light_solid,
        )

        private val separatorColorMap = mapOf(
            RenderTheme.LIGHT to R.color.ypay_widgets_separator_light,
            RenderTheme.DARK to R.color.ypay_widgets_separator_dark,
        )

        private val infoTextColorMap = mapOf(
            RenderTheme.LIGHT to R.color.ypay_widgets_info_text_light,
            RenderTheme.DARK to R.color.ypay_widgets_info_text_dark,
        )

        private val infoTextIconMap = mapOf(
            RenderTheme.LIGHT to R.drawable.ypay_ic_simple_widget_ypay_logo_light,
            RenderTheme.DARK to R.drawable.ypay_ic_simple_widget_ypay_logo_dark,
        )

        // Widget appearance methods

        private fun View.setWidgetBackground(
            theme: RenderTheme,
            style: WidgetStyle
        ) {
            widgetBackgroundMap[theme to style]?.let { background ->
                setBackgroundResource(background)
            }
        }

        private fun View.setShimmerBackground(theme: RenderTheme) {
            shimmerBackgroundMap[theme]?.let { background ->
                setBackgroundResource(background)
            }
        }

        private fun View.setSeparatorBackground(theme: RenderTheme) {
            separatorColorMap[theme]?.let { color ->
                setBackgroundColor(resources.getColor(color))
            }
        }

        private fun TextView.setInfoTextColor(theme: RenderTheme) {
            infoTextColorMap[theme]?.let { color ->
                setTextColor(resources.getColor(color))
            }
        }

        private fun ImageView.setInfoTextIcon(theme: RenderTheme) {
            infoTextIconMap[theme]?.let { icon ->
                setImageResource(icon)
            }
        }

        private fun YpayViewSimpleWidgetInfoBinding.renderLoadingState(theme: RenderTheme) {
            // INVISIBLE rather than GONE keeps the info row's space reserved while loading.
            ypayInfoIcon.isInvisible = true
            ypayInfoText.isInvisible = true
        }

        private fun YpayViewSimpleWidgetBlockBinding.renderLoadingState(theme: RenderTheme) {

            ypayBlockShimmerFrame.isVisible = true
            ypayBlockShimmerView.setShimmerBackground(theme)

            ypayBlockBadge.isInvisible = true
            ypayBlockArrow.isInvisible = true

            // An empty listener replaces any earlier badge click handler, so taps during loading
            // do nothing.
            root.setOnClickListener { }
        }

        private fun YpayViewSimpleWidgetBlockBinding.renderLoadedState(
            component: WidgetsComponent,
            metricaBadgeType: String,
            drawable: Drawable?,
            amount: BigDecimal,
            theme: RenderTheme,
            dialogType: DialogType,
        ) {

            // GONE removes the shimmer frame from layout once content is ready.
            ypayBlockShimmerFrame.isGone = true

            ypayBlockBadge.isInvisible = drawable == null
            ypayBlockArrow.isInvisible = drawable == null
            ypayBlockBadge.setImageDrawable(drawable)

            // The listener is set on every Loaded render. It does nothing when no badge was
            // loaded, and otherwise sends BadgeClicked and opens the dialog with the amount and
            // theme captured at render time.
            root.setSafeOnClickListener {
                drawable?.also {
                    component.metrica.sendEvent(
                        WidgetEvent.BadgeClicked(
                            widgetType = METRICA_WIDGET_TYPE,
                            badgeType = metricaBadgeType
                        )
                    )
                    WidgetsDialogLaunchers.launch(
                        context = root.context,
                        dialogType = dialogType,
                        amount = amount,
                        theme = theme
                    )
                }
            }
        }

        private fun YpayViewSimpleWidgetInfoBinding.renderLoadedState(
            theme: RenderTheme,
            hasSplit: Boolean,
            hasCashback: Boolean
        ) {
            ypayInfoIcon.isVisible = hasSplit || hasCashback
            ypayInfoText.isVisible = hasSplit || hasCashback

            // The text follows which badges are present: both gives the combined text, and one
            // gives that type's own text.
            if (hasSplit && hasCashback) {
                ypayInfoText.setText(R.string.ypay_item_widget_info_text_all)
            } else if (hasSplit) {
                ypayInfoText.setText(R.string.ypay_item_widget_info_text_split)
            } else if (hasCashback) {
                ypayInfoText.setText(R.string.ypay_item_widget_info_text_cashback)
            } else {
                // This case is normally hidden, since renderCommon hides the info block when
                // neither badge is present.
                ypayInfoText.text = ""
            }

            ypayInfoText.setInfoTextColor(theme)
            ypayInfoIcon.setInfoTextIcon(theme)
        }
    }
}
