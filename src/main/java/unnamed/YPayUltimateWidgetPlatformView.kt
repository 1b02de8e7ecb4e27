/*
 * Shows a native payment widget inside Flutter as a platform view, with a FrameLayout container as
 * the view Flutter embeds. Construction opens a method channel named after viewId and makes this
 * instance its handler. It then forwards checkout clicks to Dart and applies the creation params.
 * Later "update" calls run the same applyParams, so creation and updates share one mapping from
 * keys to widget setters. A global layout listener keeps the widget's layout height equal to its
 * measured content height. dispose detaches the channel handler.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams

import androidx.core.view.updateLayoutParams

import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetBackground
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetHeader
import com.yandex.pay.widgets.info.api.model.render.ultimate.WidgetSize
import com.yandex.pay.widgets.info.api.view.YPayUltimateWidgetView

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

import java.math.BigDecimal

internal class YPayUltimateWidgetPlatformView(
    val viewId: Int,
    val context: Context,
    binaryMessenger: BinaryMessenger,
    params: Map<String?, Any?>?,
) : PlatformView,
    MethodChannel.MethodCallHandler {

    /**
     * The height starts as WRAP_CONTENT; the layout listener below later replaces it with a fixed
     * measured pixel value.
     */
    private val widgetView = YPayUltimateWidgetView(context).apply {
        layoutParams = LayoutParams(
            /* width = */ LayoutParams.MATCH_PARENT,
            /* height = */ LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * getView returns this container, and the widget is its only child.
     */
    private val container = FrameLayout(context).apply {
        layoutParams = LayoutParams(
            /* width = */ LayoutParams.MATCH_PARENT,
            /* height = */ LayoutParams.WRAP_CONTENT,
        )
        addView(widgetView)
    }

    private var sum = 0.0

    /**
     * The viewId in the name gives each instance its own channel, which the Dart side must open by
     * the same name; for example, viewId 3 gives "ypay_ultimate_widget_view_3".
     */
    private val channel = MethodChannel(
        /* messenger = */ binaryMessenger,
        /* name = */ "ypay_ultimate_widget_view_$viewId",
    )

    init {
        Log.d("YPayUltimate", "init viewId=$viewId params=$params")
        channel.setMethodCallHandler(this)
        widgetView.viewTreeObserver.addOnGlobalLayoutListener {
            // The width is fixed to the container's and the height is left unspecified, so
            // measuredHeight is the widget's natural content height whatever its current layout
            // height is.
            widgetView.measure(
                MeasureSpec.makeMeasureSpec(
                    container.width,
                    MeasureSpec.EXACTLY,
                ),
                MeasureSpec.makeMeasureSpec(
                    container.height,
                    MeasureSpec.UNSPECIFIED,
                ),
            )
            // Only a changed height is set: setting the params asks for another layout pass, whose
            // listener call would otherwise set them again, one pass after another.
            if (widgetView.layoutParams.height != widgetView.measuredHeight) {
                widgetView.updateLayoutParams { height = widgetView.measuredHeight }
            }
        }
        // Each click reaches Dart as "onCheckoutButtonClick" with no arguments, on this view's own
        // channel.
        widgetView.setCheckoutButtonClickListener {
            channel.invokeMethod("onCheckoutButtonClick", null)
        }
        // Null creation params skip this step and leave every widget property at its default; the
        // header click listener stays unset unless withHeaderClickListener is true.
        params?.let { applyParams(it) }
    }

    override fun getView(): View = container

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "update" -> {
                // The arguments use the same keys as the creation params; keys left out keep their
                // earlier values, so an update can be partial.
                @Suppress("UNCHECKED_CAST")
                val params = call.arguments as Map<String?, Any?>
                applyParams(params)
                // Success with a null result is sent only after every present key has been
                // applied.
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Each key is read with a safe cast, so a missing key or one of the wrong type is skipped.
     * Enum strings are uppercased before valueOf; for example "dark" becomes DARK. A name with no
     * matching constant makes valueOf throw IllegalArgumentException.
     */
    @Suppress("ComplexMethod")
    private fun applyParams(params: Map<String?, Any?>) {
        (params["sum"] as? Double)?.let { sum ->
            widgetView.setSum(BigDecimal.valueOf(sum))
        }
        (params["theme"] as? String)?.let { theme ->
            widgetView.setTheme(WidgetTheme.valueOf(theme.uppercase()))
        }
        (params["header"] as? String)?.let { header ->
            widgetView.setHeader(WidgetHeader.valueOf(header.uppercase()))
        }
        (params["background"] as? String)?.let { background ->
            widgetView.setBackground(
                WidgetBackground.valueOf(background.uppercase()),
            )
        }
        (params["hasOutline"] as? Boolean)?.let {
            widgetView.setHasOutline(it)
        }
        (params["radius"] as? Double)?.let {
            // Radius comes in logical pixels and is scaled by density; for example, 8.0 at density
            // 2.75 gives 22 pixels.
            val displayMetrics = context.resources.displayMetrics
            widgetView.setRadius(it.toFloat() * displayMetrics.density)
        }
        (params["hasPadding"] as? Boolean)?.let {
            widgetView.setHasPadding(it)
        }
        (params["size"] as? String)?.let {
            widgetView.setSize(WidgetSize.valueOf(it.uppercase()))
        }
        (params["hasCheckoutButton"] as? Boolean)?.let {
            widgetView.setHasCheckoutButton(it)
        }
        (params["withHeaderClickListener"] as? Boolean)?.let {
            // True installs a listener that sends "onHeaderClick" to Dart, false removes it, and a
            // missing key leaves the current listener in place.
            if (it) {
                widgetView.setHeaderClickListener {
                    channel.invokeMethod("onHeaderClick", null)
                }
            } else {
                widgetView.setHeaderClickListener(null)
            }
        }
    }

    override fun dispose() {
        Log.d("YPayUltimate", "dispose viewId=$viewId")
        // Clearing the handler stops later Dart calls on this channel from reaching this instance.
        channel.setMethodCallHandler(null)
    }
}
