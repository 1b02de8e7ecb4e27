/*
 * Hosts a pay button view that reads its color scheme, corner radius and outline setting from XML
 * attributes and hands all rendering to YPayAdaptiveViewConfigurator, which wraps the inflated
 * binding. The four host properties are bundled into one HostConfiguration and re-sent when one of
 * them changes, on attach, and before the first draw after a resize. Content state and
 * personalization go straight to the configurator.
 */
package com.yandex.pay.wigets.button

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.yandex.pay.widgets.button.R
import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding
import com.yandex.pay.wigets.button.design.extension.getDp
import com.yandex.pay.wigets.button.design.extension.getDpToPx
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonLocale
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.math.roundToInt

internal open class YPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this FrameLayout as parent; it must stay declared above configurator, because
     * property initializers run in declaration order.
     */
    val binding = YpayViewButtonPayBinding.inflate(LayoutInflater.from(context), this)
    var configurator = YPayAdaptiveViewConfigurator(binding)

    /**
     * The supervisor job keeps one failed child from cancelling the others, and Main.immediate
     * runs work at once when already on the main thread.
     */
    val buttonScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * App theme settings
     */
    open var buttonColorScheme: YPayButtonColorScheme = extractColorSchemeAttributes(attrs)
        set(value) {
            // The initial values set the backing field directly, so nothing is rendered during
            // construction; the first render comes from onAttachedToWindow. Assigning an equal
            // value does nothing.
            if (field != value) {
                field = value
                setState()
            }
        }

    /**
     * Sets corner radius of button component.
     */
    var cornerRadius: Float = extractCornerRadiusAttributes(attrs)
        set(value) {
            if (field != value) {
                field = value
                setState()
            }
        }

    /**
     * Sets whether component should have an outline stroke.
     */
    var hasOutlineBorder: Boolean = extractHasOutlineBorderAttributes(attrs)
        set(value) {
            if (field != value) {
                field = value
                setState()
            }
        }

    /**
     * Platform locale settings
     */
    var locale: YPayButtonLocale = YPayButtonLocale.SYSTEM
        set(value) {
            if (field != value) {
                field = value
                setState()
            }
        }

    private fun extractColorSchemeAttributes(attrs: AttributeSet?): YPayButtonColorScheme {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0)
        return try {
            // The attribute integer indexes the enum entries: an absent attribute gives 0, the
            // first entry, and an out-of-range value makes the constructor throw
            // IllegalStateException.
            val value = attributes.getInt(R.styleable.YPayButton_ypay_color_scheme, 0)
            YPayButtonColorScheme.entries.getOrNull(value)
                ?: error("Unsupported color scheme: $value")
        } finally {
            // Recycled in finally so the TypedArray is released even when error throws.
            attributes.recycle()
        }
    }

    private fun extractCornerRadiusAttributes(attrs: AttributeSet?): Float {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0)
        // Read before the try and used when the XML gives no corner radius.
        val value = resources.getDimension(R.dimen.ypay_default_corner_radius)
        return try {
            attributes.getDimension(R.styleable.YPayButton_ypay_corner_radius, value)
        } finally {
            attributes.recycle()
        }
    }

    private fun extractHasOutlineBorderAttributes(attrs: AttributeSet?): Boolean {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.YPayButton, 0, 0)
        return try {
            // The outline stays on unless the XML turns it off.
            attributes.getBoolean(R.styleable.YPayButton_ypay_has_outline_border, true)
        } finally {
            attributes.recycle()
        }
    }

    private fun setState() {
        // Each call builds a new snapshot from the current values of the four properties.
        configurator.renderHostConfig(
            YPayButtonState.HostConfiguration(
                buttonColorScheme, cornerRadius, hasOutlineBorder, locale
            )
        )
    }

    fun changeContentState(contentState: YPayButtonState.ContentState) {
        configurator.renderContentState(contentState)
    }

    fun initPersonalization(personalization: YPayButtonPersonalization) {
        configurator.renderPersonalization(personalization)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setState()
    }

    override fun onDetachedFromWindow() {
        // Cancels the coroutines launched in buttonScope.
        buttonScope.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        var newHeightMeasureSpec = heightMeasureSpec

        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Height is clamped to [MIN_HEIGHT, MAX_HEIGHT] and keeps the parent's mode, so a 30dp
        // EXACTLY spec becomes 45dp EXACTLY and a 120dp one becomes 100dp.
        if (height > MAX_HEIGHT) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                MAX_HEIGHT,
                MeasureSpec.getMode(heightMeasureSpec)
            )
        } else if (height < MIN_HEIGHT) {
            // The log is posted to the message queue rather than written during measuring, so each
            // undersized measure pass schedules one entry.
            post { Log.e(TAG, INCORRECT_MIN_HEIGHT) }
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                MIN_HEIGHT,
                MeasureSpec.getMode(heightMeasureSpec)
            )
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width gets only a lower bound, so wider specs pass through unchanged.
        if (width < MIN_WIDTH) {
            post { Log.e(TAG, INCORRECT_MIN_WIDTH) }
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                MIN_WIDTH,
                MeasureSpec.getMode(widthMeasureSpec)
            )
        }

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-renders once just before the next draw, so the configurator gets the new size.
        doOnPreDraw { setState() }
    }

    companion object {
        private const val TAG = "YandexPayButton"

        internal val MAX_HEIGHT: Int = 100.getDpToPx()
        internal val MIN_HEIGHT: Int = 45.getDpToPx()
        internal val MAX_WIDTH = 220.getDpToPx()
        internal val MEDIUM_WIDTH = 160.getDpToPx()
        internal val MIN_WIDTH = 100.getDpToPx()

        /**
         * The bound is turned back into dp and rounded so the message states it in dp.
         */
        private val INCORRECT_MIN_WIDTH =
            "YPayButton has incorrect width. Min width must be ${MIN_WIDTH.getDp().roundToInt()} dp"
        private val INCORRECT_MIN_HEIGHT =
            "YPayButton has incorrect height. Min height must be ${MIN_HEIGHT.getDp().roundToInt()} dp"
    }
}
