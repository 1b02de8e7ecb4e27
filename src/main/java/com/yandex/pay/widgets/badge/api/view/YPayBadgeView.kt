/*
 * Shows a badge image fetched from a server as this view's background, sized to a fixed aspect
 * ratio chosen by badge type and variant. Every input (sum, render data, source, SKU ID and the
 * measured size) lives in one state flow. The public setters and onMeasure write to that flow, and
 * a collector started on attach calls setupBadge for each new value. setupBadge cancels the
 * previous load and builds a URL, cache key and headers from the BadgesComponent, then loads the
 * SVG through the component's image loader. On the main thread it then either fades the image in
 * or hides the view according to the hiding policy, and detaching cancels every running load and
 * the fade.
 */
package com.yandex.pay.widgets.badge.api.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.yandex.pay.widgets.badge.R
import com.yandex.pay.widgets.badge.api.model.CurrencyCode
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.api.model.config.HidingPolicy
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeAlign
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeRenderData
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeTheme
import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeVariant
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeVariant
import com.yandex.pay.widgets.badge.api.model.renderdata.UltimateBadgeVariant
import com.yandex.pay.widgets.badge.internal.di.BadgesComponent
import com.yandex.pay.widgets.badge.internal.di.BadgesComponentHolder
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkBadgeAlign
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkBadgeTheme
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkCashbackBadgeColor
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkCashbackBadgeVariant
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkSplitBadgeColor
import com.yandex.pay.widgets.badge.internal.network.mapping.toNetworkSplitBadgeVariant
import com.yandex.pay.widgets.badge.internal.network.requests.badge.BadgeType
import com.yandex.pay.widgets.badge.internal.network.requests.badge.GetBadgeRequestDto
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.CashbackNetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.NetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.SplitNetworkRenderData
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.UltimateNetworkRenderData
import com.yandex.pay.widgets.badge.internal.utils.dpToPx
import com.yandex.pay.widgets.common.network.toHeader
import com.yandex.pay.widgets.common.network.toHeadersMap

import java.math.BigDecimal

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Render data can come from XML attributes at construction, but the sum can only be set in code,
 * and no badge is requested while the sum, render data or size is null.
 */
class YPayBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
) {

    /**
     * Single source of truth for all inputs. StateFlow skips values equal to the current one, and
     * both wrappers are data classes, so writing identical params starts no new load. It starts
     * with render data from XML and no size until the first measure.
     */
    private val badgeViewParamsFlow = MutableStateFlow(
        BadgeViewParams(
            badgeConfiguration = BadgeConfiguration(renderData = extractRenderDataFromAttributes(attrs)),
            badgeContainerSize = null,
        )
    )
    /**
     * The SupervisorJob keeps one failed load from cancelling the scope. The scope itself is never
     * cancelled, only its children on detach, so it keeps working after the view is attached
     * again.
     */
    private val badgeScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the latest load so it can be cancelled before the next one starts, which leaves only
     * the newest params able to change the background.
     */
    private var setupBadgeJob: Job? = null

    /**
     * Created once and reused; every successful load restarts it.
     */
    private val alphaAnimator = getAlphaAnimator()

    /**
     * Pairs the measured size with the configuration so that a change to either one emits a new
     * value.
     */
    private data class BadgeViewParams(
        val badgeContainerSize: Size?,
        val badgeConfiguration: BadgeConfiguration,
    )

    /**
     * Compared as a whole in updateBadgeConfiguration to decide whether anything changed.
     */
    private data class BadgeConfiguration(
        val sum: BigDecimal? = null,
        val renderData: BadgeRenderData? = null,
        val badgeSource: String? = null,
        val skuID: String? = null,
    )

    /**
     * DEFAULT_HEIGHT is the height used in processFlexibleCase when neither measure spec is exact.
     */
    @Suppress("DEPRECATION")
    private companion object {
        val DEFAULT_HEIGHT = 24.dpToPx

        // Fade-in length in milliseconds.
        const val FADE_DURATION = 185L

        // Aspect ratios are height / width
        const val SIMPLE_CASHBACK_ASPECT_RATIO = 24f / 100f
        // As an example, the simple split ratio 40/420 is about 0.095, so a 24 px high badge
        // measures roughly 252 px wide.
        const val SIMPLE_SPLIT_ASPECT_RATIO = 40f / 420f
        const val SIMPLE_ULTIMATE_ASPECT_RATIO = 24f / 100f
        const val DETAILED_CASHBACK_ASPECT_RATIO = 96f / 980f
        const val DETAILED_SPLIT_ASPECT_RATIO = 24f / 310f
        const val DETAILED_ULTIMATE_ASPECT_RATIO = 96f / 980f

        // These indices match the ypay_badge_type attribute values. CASHBACK_BADGE_INDEX is also
        // reused as the fallback value 0 when reading the other attributes.
        const val CASHBACK_BADGE_INDEX = 0
        const val SPLIT_BADGE_INDEX = 1
    }

    /**
     * If the component holder returns null, no collector starts and the view stays blank.
     * StateFlow hands the collector its current value at once, so attaching triggers a load with
     * whatever params already exist. The collector runs on Dispatchers.Default until detach
     * cancels it.
     */
    private fun onScopeCreated() {
        val component = getBadgesComponent() ?: return
        badgeScope.launch(Dispatchers.Default) {
            badgeViewParamsFlow
                .collect {
                    setupBadge(component, it)
                }

        }
    }

    /**
     * Each call replaces the previous load job. Work off the main thread covers building the
     * request, reading headers and fetching the image. Only the visibility and background changes
     * switch to the main thread.
     */
    private fun setupBadge(component: BadgesComponent, badgeViewParams: BadgeViewParams) {
        setupBadgeJob?.cancel()
        setupBadgeJob = badgeScope.launch(Dispatchers.Default) {
            val startTime = System.currentTimeMillis()
            val sum = badgeViewParams.badgeConfiguration.sum
            val source = badgeViewParams.badgeConfiguration.badgeSource
            val skuID = badgeViewParams.badgeConfiguration.skuID
            val renderData = badgeViewParams.badgeConfiguration.renderData
            val size = badgeViewParams.badgeContainerSize
            // Incomplete inputs change nothing here. The background was already cleared by
            // updateBadgeConfiguration when those inputs changed.
            if (sum == null || renderData == null || size == null) return@launch
            val networkRenderData = getNetworkRenderData(renderData)

            val requestDto = createRequestDto(networkRenderData, component.badgesConfig, sum, source, skuID)
            val url = component.badgeRequestUrlCreator.createUrl(requestDto)
            // The key is built from the sum, the network render data and the merchant ID passed
            // here. Size, source and SKU ID are not passed to it.
            val cacheKey = component.cacheKeyGenerator.generate(
                sum,
                networkRenderData,
                component.badgesConfig.merchantId,
            )
            // Identifier and token values are turned into header name/value maps. The token map is
            // skipped entirely when the provider has no token.
            val idsHeaders = component.identifiersRepository.getIds().toHeadersMap()
            val tokenHeaders = component.personalizationTokenProvider
                .getToken()
                ?.value?.toHeader()
            // Identifier headers override token headers with the same name
            val headers = buildMap {
                tokenHeaders?.let { putAll(it) }
                putAll(idsHeaders)
            }
            // The Coil request decodes SVG at the measured container size. It uses one key for
            // both the disk and the memory cache, so a repeat with the same key can be served
            // without a network call.
            val request = ImageRequest.Builder(context)
                .data(url)
                .decoderFactory(SvgDecoder.Factory())
                .size(size.width, size.height)
                .diskCacheKey(cacheKey)
                .memoryCacheKey(cacheKey)
                .apply {
                    headers.forEach { (key, value) ->
                        addHeader(key, value)
                    }
                }
                .build()
            // execute suspends until the image is loaded or has failed, and its result is either
            // SuccessResult or ErrorResult.
            when(val result = component.imageLoader.execute(request)) {
                is SuccessResult -> {
                    // Wrapping the image in a LayerDrawable with START gravity and its intrinsic
                    // size pins it to the start edge at its own size, instead of stretching it
                    // over the whole background.
                    val layerDrawable = LayerDrawable(arrayOf(result.drawable))
                        .apply {
                            setLayerGravity(0, Gravity.START)
                            setLayerWidth(0, result.drawable.intrinsicWidth)
                            setLayerHeight(0, result.drawable.intrinsicHeight)
                        }
                    // endTime is set inside the main-thread block, so the reported duration
                    // includes the thread switch and the background update.
                    var endTime = 0L
                    withContext(Dispatchers.Main) {
                        visibility = View.VISIBLE
                        updateBackground(layerDrawable)
                        endTime = System.currentTimeMillis()
                    }
                    // The data source tells the metrics whether the image came from the network or
                    // from a cache.
                    component.metricaAggregator.onBadgeRendered(endTime - startTime, result.dataSource)
                }
                is ErrorResult -> {
                    val endTime: Long
                    // GONE drops the view from layout. Every other policy keeps its space with
                    // INVISIBLE.
                    val hiddenVisibility = when (component.badgesConfig.hidingPolicy) {
                        HidingPolicy.GONE -> GONE
                        else -> INVISIBLE
                    }
                    withContext(Dispatchers.Main) {
                        this@YPayBadgeView.visibility = hiddenVisibility
                        updateBackground(null)
                        endTime = System.currentTimeMillis()
                    }
                    component.metricaAggregator.onBadgeSkipped(endTime - startTime)
                }
            }
        }
    }

    /**
     * May return null, in which case onScopeCreated starts nothing.
     */
    private fun getBadgesComponent() = BadgesComponentHolder.get()

    /**
     * Each attach starts a fresh collector, which replaces the one that detach cancelled.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onScopeCreated()
    }

    /**
     * cancelChildren stops the collector and any running load but leaves the scope usable. If a
     * fade is running, cancelling it sets alpha to 0 through the animator listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        badgeScope.coroutineContext.cancelChildren()
        alphaAnimator.cancel()
    }

    /**
     * An exact height takes priority over an exact width. The other side is derived from the
     * aspect ratio, and its own spec is ignored. For example, an exact 48 px height with the
     * simple cashback ratio 0.24 gives a width of about 200 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val newParams = when {
            heightMode == MeasureSpec.EXACTLY -> {
                calculateViewSizeByHeight(heightSize)
                    .also { setMeasuredDimension(it.width, it.height) }
                    .let { badgeViewParamsFlow.value.copy(badgeContainerSize = it) }
            }
            widthMode == MeasureSpec.EXACTLY -> {
                calculateViewSizeByWidth(widthSize)
                    .also { setMeasuredDimension(it.width, it.height) }
                    .let { badgeViewParamsFlow.value.copy(badgeContainerSize = it) }
            }
            else -> {
                badgeViewParamsFlow.value.copy(
                    badgeContainerSize = processFlexibleCase(widthMode, widthSize, heightMode, heightSize)
                )
            }
        }
        // Writing a new size makes the collector start a load, while remeasuring at the same size
        // writes equal params and so does not start one.
        badgeViewParamsFlow.value = newParams

    }

    /**
     * Each side starts at the default height, or the width derived from it, and is capped when its
     * spec is AT_MOST. The comparison then decides whether the final size is computed from
     * desiredHeight or from desiredWidth. For example, with both specs UNSPECIFIED and ratio 0.24,
     * desiredWidth/desiredHeight is about 4.17, which is above 0.24, so the size follows the
     * default height.
     */
    private fun processFlexibleCase(
        widthMode: Int,
        widthSize: Int,
        heightMode: Int,
        heightSize: Int,
    ): Size {
        val ratio = getAspectRatio(badgeViewParamsFlow.value.badgeConfiguration.renderData)
        val desiredWidth =
            if (widthMode == MeasureSpec.AT_MOST) min(widthSize, ceil(DEFAULT_HEIGHT / ratio).toInt())
            else ceil(DEFAULT_HEIGHT / ratio).toInt()
        val desiredHeight =
            if (heightMode == MeasureSpec.AT_MOST) min(heightSize, DEFAULT_HEIGHT)
            else DEFAULT_HEIGHT
        return when {
            desiredWidth.toFloat() / desiredHeight > ratio ->
                calculateViewSizeByHeight(desiredHeight)
                    .also { setMeasuredDimension(it.width, it.height) }
            else ->
                calculateViewSizeByWidth(desiredWidth)
                    .also { setMeasuredDimension(it.width, it.height) }
        }
    }

    /**
     * Width is rounded up, so at a given height the ratio-derived width is never short.
     */
    private fun calculateViewSizeByHeight(desiredHeight: Int): Size {
        val ratio = getAspectRatio(badgeViewParamsFlow.value.badgeConfiguration.renderData)
        val desiredWidth = ceil(desiredHeight / ratio).toInt()
        return Size(desiredWidth, desiredHeight)
    }

    /**
     * Height is rounded down. For example, a 300 px width with the detailed split ratio 24/310
     * gives 300 × 0.0774 ≈ 23.2, which becomes 23 px.
     */
    private fun calculateViewSizeByWidth(desiredWidth: Int): Size {
        val ratio = getAspectRatio(badgeViewParamsFlow.value.badgeConfiguration.renderData)
        val desiredHeight = floor(desiredWidth * ratio).toInt()
        return Size(desiredWidth, desiredHeight)
    }

    private fun getAspectRatio(renderData: BadgeRenderData?) = when(renderData) {
        is BadgeRenderData.CashbackBadgeRenderData -> when(renderData.variant) {
            CashbackBadgeVariant.SIMPLE -> SIMPLE_CASHBACK_ASPECT_RATIO
            CashbackBadgeVariant.DETAILED -> DETAILED_CASHBACK_ASPECT_RATIO
        }
        is BadgeRenderData.SplitBadgeRenderData -> when(renderData.variant) {
            SplitBadgeVariant.SIMPLE -> SIMPLE_SPLIT_ASPECT_RATIO
            SplitBadgeVariant.DETAILED -> DETAILED_SPLIT_ASPECT_RATIO
        }
        is BadgeRenderData.UltimateBadgeRenderData -> when(renderData.variant) {
            UltimateBadgeVariant.SIMPLE -> SIMPLE_ULTIMATE_ASPECT_RATIO
            UltimateBadgeVariant.DETAILED -> DETAILED_ULTIMATE_ASPECT_RATIO
        }
        // Without render data the view still measures, using the detailed split ratio, so a size
        // exists before any render data is set.
        null -> DETAILED_SPLIT_ASPECT_RATIO
    }

    /**
     * Animates alpha from 0 to 1, and each start begins again from 0. On cancel, alpha returns to
     * 0, so a cleared badge is not left half visible.
     */
    private fun getAlphaAnimator() = ValueAnimator.ofFloat(0f, 1f)
        .apply {
            duration = FADE_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                alpha = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    alpha = 0f
                }

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }

    /**
     * Returns null when the type attribute is absent (read as -1) or has any value other than the
     * two indices, so an ultimate badge cannot be declared in XML. The TypedArray is recycled in
     * finally, even when creating the render data throws.
     */
    private fun extractRenderDataFromAttributes(attrs: AttributeSet?): BadgeRenderData? {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.YPayBadgeView,
            0,
            0,
        )
        try {
            val badgeType =
                attributes.getInt(R.styleable.YPayBadgeView_ypay_badge_type, -1)
            return when (badgeType) {
                CASHBACK_BADGE_INDEX -> createCashbackRenderData(attributes)
                SPLIT_BADGE_INDEX -> createSplitRenderData(attributes)
                else -> null
            }
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Absent attributes read as 0 and so select the first enum entry. Values outside an enum's
     * range fall back through getOrNull to the defaults named here. For example, a color value
     * past the last entry becomes PRIMARY.
     */
    private fun createCashbackRenderData(attributes: TypedArray): BadgeRenderData.CashbackBadgeRenderData {
        val alignValue = attributes.getInt(R.styleable.YPayBadgeView_ypay_badge_align, CASHBACK_BADGE_INDEX)
        val themeValue = attributes.getInt(R.styleable.YPayBadgeView_ypay_badge_theme, CASHBACK_BADGE_INDEX)
        val colorValue = attributes.getInt(R.styleable.YPayBadgeView_ypay_badge_cashback_color, CASHBACK_BADGE_INDEX)
        val variantValue = attributes.getInt(R.styleable.YPayBadgeView_ypay_badge_cashback_variant, CASHBACK_BADGE_INDEX)
        val color = CashbackBadgeColor.entries.getOrNull(colorValue) ?: CashbackBadgeColor.PRIMARY
        val variant = CashbackBadgeVariant.entries.getOrNull(variantValue) ?: CashbackBadgeVariant.DETAILED
        return BadgeRenderData.CashbackBadgeRenderData(
            theme = BadgeTheme.entries.getOrNull(themeValue) ?: BadgeTheme.SYSTEM,
            align = BadgeAlign.entries.getOrNull(alignValue) ?: BadgeAlign.LEFT,
            color = color,
            variant = variant,
        )
    }

    /**
     * Same reading rules as the cashback case, with the split-specific color and variant
     * attributes.
     */
    private fun createSplitRenderData(attributes: TypedArray): BadgeRenderData.SplitBadgeRenderData {
        val alignValue = attributes.getInt(R.styleable.YPayBadgeView_ypay_badge_align, CASHBACK_BADGE_INDEX)
        val themeValue = attributes.getInt(R.styleable.YPayBadgeView_ypay_badge_theme, CASHBACK_BADGE_INDEX)
        val colorValue = attributes.getInt(R.styleable.YPayBadgeView_ypay_badge_split_color, CASHBACK_BADGE_INDEX)
        val variantValue = attributes.getInt(R.styleable.YPayBadgeView_ypay_badge_split_variant, CASHBACK_BADGE_INDEX)
        val color = SplitBadgeColor.entries.getOrNull(colorValue) ?: SplitBadgeColor.PRIMARY
        val variant = SplitBadgeVariant.entries.getOrNull(variantValue) ?: SplitBadgeVariant.DETAILED
        return BadgeRenderData.SplitBadgeRenderData(
            theme = BadgeTheme.entries.getOrNull(themeValue) ?: BadgeTheme.SYSTEM,
            align = BadgeAlign.entries.getOrNull(alignValue) ?: BadgeAlign.LEFT,
            color = color,
            variant = variant,
        )
    }

    /**
     * Converts the UI model into the network model that createRequestDto and the cache key use.
     * The theme mapping is the only one that needs the context.
     */
    private fun getNetworkRenderData(badgeRenderData: BadgeRenderData) = when (badgeRenderData) {
        is BadgeRenderData.SplitBadgeRenderData -> {
            SplitNetworkRenderData(
                theme = badgeRenderData.theme.toNetworkBadgeTheme(context),
                align = badgeRenderData.align.toNetworkBadgeAlign(),
                color = badgeRenderData.color.toNetworkSplitBadgeColor(),
                variant = badgeRenderData.variant.toNetworkSplitBadgeVariant(),
            )
        }
        is BadgeRenderData.CashbackBadgeRenderData -> {
            CashbackNetworkRenderData(
                theme = badgeRenderData.theme.toNetworkBadgeTheme(context),
                align = badgeRenderData.align.toNetworkBadgeAlign(),
                color = badgeRenderData.color.toNetworkCashbackBadgeColor(),
                variant = badgeRenderData.variant.toNetworkCashbackBadgeVariant(),
            )
        }
        is BadgeRenderData.UltimateBadgeRenderData -> {
            UltimateNetworkRenderData(
                theme = badgeRenderData.theme.toNetworkBadgeTheme(context),
                align = badgeRenderData.align.toNetworkBadgeAlign(),
                variant = badgeRenderData.variant.toNetworkSplitBadgeVariant(),
            )
        }
    }

    /**
     * The badge type follows the class of the network render data, and the currency is always RUB.
     * BigDecimal.toString keeps the scale, so 100.00 is sent as "100.00", not "100".
     */
    private fun createRequestDto(
        networkRenderData: NetworkRenderData,
        config: BadgesConfig,
        amount: BigDecimal,
        badgeSource: String?,
        skuID: String?,
    ) = GetBadgeRequestDto(
        type = when (networkRenderData) {
            is CashbackNetworkRenderData -> BadgeType.CASHBACK
            is SplitNetworkRenderData -> BadgeType.BNPL
            is UltimateNetworkRenderData -> BadgeType.ULTIMATE
        },
        merchantId = config.merchantId.value,
        amount = amount.toString(),
        currency = CurrencyCode.RUB,
        networkRenderData = networkRenderData,
        source = badgeSource,
        skuID = skuID
    )

    /**
     * Touches view state, so setupBadge calls it inside withContext(Dispatchers.Main). Clearing
     * also stops any running fade, and setting a drawable restarts the fade from fully
     * transparent.
     */
    private fun updateBackground(background: Drawable?) {
        if (background == null) {
            this.background = null
            alphaAnimator.cancel()
        } else {
            this.background = background
            alphaAnimator.start()
        }
    }

    /**
     * Each setter copies only its own field. A value that differs triggers a reload once a size is
     * known, and the sum must be set before any badge is requested.
     */
    fun setSum(sum: BigDecimal) {
        updateBadgeConfiguration(
            newConfiguration = badgeViewParamsFlow.value.badgeConfiguration.copy(
                sum = sum
            )
        )
    }

    fun setRenderData(renderData: BadgeRenderData) {
        updateBadgeConfiguration(
            newConfiguration = badgeViewParamsFlow.value.badgeConfiguration.copy(
                renderData = renderData
            )
        )
    }

    fun setSource(badgeSource: String) {
        updateBadgeConfiguration(
            newConfiguration = badgeViewParamsFlow.value.badgeConfiguration.copy(
                badgeSource = badgeSource
            )
        )
    }

    fun setSkuID(skuID: String) {
        updateBadgeConfiguration(
            newConfiguration = badgeViewParamsFlow.value.badgeConfiguration.copy(
                skuID = skuID
            )
        )
    }

    /**
     * Does nothing when the configuration is equal to the current one. On a change, it clears the
     * old badge at once so it never shows for new inputs.
     */
    private fun updateBadgeConfiguration(
        newConfiguration: BadgeConfiguration,
    ) {
        val currentConfiguration = badgeViewParamsFlow.value.badgeConfiguration
        if (newConfiguration != currentConfiguration) {
            updateBackground(null)

            // Clearing the size makes setupBadge return early until onMeasure writes a size for
            // the new ratio, so no image is fetched at the old dimensions.
            if (isRequestLayoutNeeded(currentConfiguration, newConfiguration)) {
                badgeViewParamsFlow.value = badgeViewParamsFlow.value
                    .copy(
                        badgeContainerSize = null,
                        badgeConfiguration = newConfiguration
                    )
                requestLayout()
            } else {
                badgeViewParamsFlow.value = badgeViewParamsFlow.value.copy(
                    badgeConfiguration = newConfiguration
                )
            }
        }
    }

    /**
     * Compares only render data, so changes to the sum, source or SKU ID never force a new
     * measure.
     */
    private fun isRequestLayoutNeeded(
        currentConfiguration: BadgeConfiguration,
        newConfiguration: BadgeConfiguration,
    ): Boolean {
        val currentRenderData = currentConfiguration.renderData
        val newRenderData = newConfiguration.renderData
        return when {
            // Cashback and split badges keep the current size only when the variant is unchanged,
            // as the variants' aspect ratios differ. Every other pair, including null on either
            // side or a change of badge type, clears the size and re-measures.
            currentRenderData is BadgeRenderData.CashbackBadgeRenderData &&
                    newRenderData is BadgeRenderData.CashbackBadgeRenderData &&
                    currentRenderData.variant == newRenderData.variant -> false
            currentRenderData is BadgeRenderData.SplitBadgeRenderData &&
                    newRenderData is BadgeRenderData.SplitBadgeRenderData &&
                    currentRenderData.variant == newRenderData.variant -> false
            else -> true
        }
    }
}
