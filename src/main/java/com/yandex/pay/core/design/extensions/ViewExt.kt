/*
 * Kotlin extensions for Android views, resources and text: night-mode checks, strings in a chosen
 * locale, screen height without system bars, pixel/dp/sp conversion, visibility toggles, drawable
 * lookup, clickable annotation text, gradient text and locking of views. Every helper acts only on
 * its receiver and arguments, except the two setLocked overloads, which share the alpha constants,
 * and the RecyclerView one, which also uses the single lock listener instance.
 */
package com.yandex.pay.core.design.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.yandex.pay.core.strings.LanguageCode
import java.util.Locale
import androidx.transition.AutoTransition

/**
 * Alpha values applied by both setLocked overloads: full opacity when unlocked, dimmed when
 * locked.
 */
private const val NORMAL_ALPHA = 1f
private const val DISABLED_ALPHA = 0.4f

/**
 * Returns true from onInterceptTouchEvent for every event, so while attached the RecyclerView's
 * children receive no touches. It is one shared instance, so removal by identity in setLocked
 * finds the same object that was added.
 */
private val RecyclerViewLockListener = object : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

/**
 * Only the masked night bits are compared, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
 * give false.
 */
val Resources.isDarkMode: Boolean get() = nightModeFlags == Configuration.UI_MODE_NIGHT_YES

val Resources.nightModeFlags: Int get() = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

val Context.nightModeFlags: Int get() = resources.nightModeFlags

fun Context.getDimension(id: Int): Float = resources.getDimension(id)

fun Context.getStringWithLanguageCode(languageCode: LanguageCode, stringRes: Int): String {
    // Copies the configuration so the receiver's own resources keep their locale. The string is
    // read through a separate configuration context.
    val localConfiguration = Configuration(resources.configuration)
    localConfiguration.setLocale(Locale(languageCode.code))

    return createConfigurationContext(localConfiguration).getString(stringRes)
}

/**
 * Write-only: reading this property always throws.
 */
var TextView.textResource: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setText(value)

val recyclerViewLockListener: RecyclerView.OnItemTouchListener
    get() = RecyclerViewLockListener

val Activity.screenHeight: Int
    get() {
        // On API 30+ the window bounds height has system-bar insets subtracted even when the bars
        // are hidden. For example, 2400 minus a top of 100 and a bottom of 150 gives 2150.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = this@screenHeight.windowManager.currentWindowMetrics
            val insets =
                metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val visibleSize = metrics.bounds.height() - insets.top - insets.bottom
            visibleSize
        } else {
            // rootWindowInsets can be null before the decor view is attached; then nothing is
            // subtracted from the real display height.
            val insets = window.decorView.rootWindowInsets
            val screenSize = Point()
            windowManager.defaultDisplay.getRealSize(screenSize)
            screenSize.y - (insets?.stableInsetTop ?: 0) - (insets?.stableInsetBottom ?: 0)
        }
    }

val Fragment.screenHeight: Int
    get() = requireActivity().screenHeight

/**
 * All three conversions use the system display metrics, not the app context's.
 */
val Number.pxToSp: Float
    get() = toFloat() / Resources.getSystem().displayMetrics.scaledDensity

/**
 * Converts pixels to dp by dividing by density: 300 at density 3 gives 100.
 */
val Number.dp: Float
    get() = toFloat() / Resources.getSystem().displayMetrics.density

/**
 * Converts dp to pixels; toInt truncates, so 10 dp at density 2.75 gives 27, not 28.
 */
val Number.dpToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics,
    ).toInt()

/**
 * Setting false gives GONE, not INVISIBLE. An INVISIBLE view also reads as false.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * A null receiver does nothing. An empty string still shows the view.
 */
fun TextView?.setTextOrHide(newText: String?) {
    if (this == null) return

    if (newText == null) {
        hide()
    } else {
        show()
        text = newText
    }
}

fun TextView?.setTextOrHide(@StringRes textRes: Int?) {
    if (this == null) return
    // Resource id 0 is treated like null and hides the view.
    if (textRes == null || textRes == 0) {
        hide()
    } else {
        show()
        setText(textRes)
    }
}

fun View.getColor(@ColorRes resId: Int) = resources.getColor(resId, context.theme)

fun TextView.clearCompoundDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun Context.getCompatDrawable(@DrawableRes resId: Int): Drawable? {
    return resources.getDrawable(resId, theme)
}

fun Context.getResizedDrawable(
    @DrawableRes resId: Int,
    @DimenRes widthRes: Int,
    @DimenRes heightRes: Int,
): Drawable? {
    return getCompatDrawable(resId)?.apply {
        // getDimension returns pixels, which toInt truncates before they become the drawable's
        // bounds.
        setBounds(
            0,
            0,
            resources.getDimension(widthRes).toInt(),
            resources.getDimension(heightRes).toInt(),
        )
    }
}

fun View.getCompatDrawable(@DrawableRes resId: Int): Drawable? {
    return resources.getDrawable(resId, context.theme)
}

/**
 * Captures the group's current state, so layout changes made after this call are animated. A null
 * duration keeps AutoTransition's default.
 */
fun ViewGroup.runLayoutChangesAnimation(duration: Long? = null) {
    TransitionManager.beginDelayedTransition(
        this,
        AutoTransition().apply {
            duration?.let { setDuration(it) }
        }
    )
}

/**
 * A value of 0 leaves that side without a drawable.
 */
fun TextView.setCompoundDrawable(
    @DrawableRes drawableLeft: Int = 0,
    @DrawableRes drawableTop: Int = 0,
    @DrawableRes drawableRight: Int = 0,
    @DrawableRes drawableBottom: Int = 0
) {
    setCompoundDrawablesWithIntrinsicBounds(
        drawableLeft,
        drawableTop,
        drawableRight,
        drawableBottom
    )
}

fun TextView.setAnnotationText(
    annotationText: CharSequence,
    @ColorRes annotationColor: Int,
    onAnnotationClicked: ((Annotation) -> Unit)? = null,
) {
    // Reads the Annotation spans carried in the text, such as annotation tags from a string
    // resource. Each annotated range gets an underlined ClickableSpan plus a color span that
    // passes that annotation to the callback. With no callback, the text is set without those
    // spans.
    val annotatedString = SpannedString(annotationText)
    val clickableText = SpannableString(annotatedString)

    annotatedString.getSpans(0, annotatedString.length, Annotation::class.java)?.forEach { annotation ->
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onAnnotationClicked?.invoke(annotation)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }

        onAnnotationClicked?.let {
            val start = annotatedString.getSpanStart(annotation)
            val end = annotatedString.getSpanEnd(annotation)
            clickableText.setLegalSpans(context, start, end, clickable, annotationColor)
        }
    }

    text = clickableText
}

private fun SpannableString.setLegalSpans(
    context: Context,
    start: Int,
    end: Int,
    clickable: ClickableSpan,
    @ColorRes annotationColor: Int,
) {
    // The click span is exclusive at both ends, so text inserted at its edges is not clickable.
    // The color span uses flags 0.
    setSpan(
        clickable,
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    setSpan(
        ForegroundColorSpan(context.resources.getColor(annotationColor, context.theme)),
        start,
        end,
        0,
    )
}

fun TextView.setGradientText(text: CharSequence, colorsArray: IntArray) {
    // The gradient runs from the origin to the measured text width and textSize. CLAMP repeats the
    // end colors beyond that box. The shader is set on the view's paint, so it affects all text
    // this view draws afterwards. LinearGradient needs at least two colors.
    val textWidth = Rect()
    paint.getTextBounds(text.toString(), 0, text.toString().length, textWidth)

    val width = textWidth.width().toFloat()
    val gradient = LinearGradient(
        0f,
        0f,
        width,
        textSize,
        colorsArray,
        null,
        Shader.TileMode.CLAMP
    )
    this.text = text
    paint.shader = gradient
}

fun View.setOnAwaitClickListener(durationInMillis: Long, handler: () -> Unit) {
    // handler is called from the OnAwaitClickListener's onSingleClick, built with the given
    // duration.
    setOnClickListener(object : OnAwaitClickListener(durationInMillis) {
        override fun onSingleClick(view: View) = handler.invoke()
    })
}

fun RecyclerView.setLocked(isLocked: Boolean) {
    alpha = if (isLocked) DISABLED_ALPHA else NORMAL_ALPHA
    if (isLocked) {
        // Removing before adding keeps repeated lock calls from registering the listener twice.
        removeOnItemTouchListener(recyclerViewLockListener)
        addOnItemTouchListener(recyclerViewLockListener)
    } else {
        removeOnItemTouchListener(recyclerViewLockListener)
    }
}

fun View.setLocked(isLocked: Boolean) {
    this.isClickable = !isLocked
    this.isEnabled = !isLocked
    // An EditText keeps its alpha; only its clickable and enabled flags change.
    if (this !is EditText) this.alpha = if (isLocked) DISABLED_ALPHA else NORMAL_ALPHA
}
