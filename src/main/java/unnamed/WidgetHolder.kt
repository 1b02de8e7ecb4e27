/*
 * Hosts a Yandex Pay info widget as a Flutter platform view and answers height queries from Dart
 * over a channel tied to this view. The constructor reads the creation params, sets up the SDK and
 * widget, and then registers the method handler and layout listener. dispose detaches both and
 * clears the inventory's widgets.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.View.OnLayoutChangeListener
import com.yandex.pay.inventory.api.YPayInventory
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.WidgetType
import com.yandex.pay.widgets.info.api.view.YPayInfoWidgetView
import com.yandex.pay.widgets.info.api.widgets
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import java.math.BigDecimal
import java.util.EnumSet

class WidgetHolder(viewId: Int, context: Context, messenger: BinaryMessenger, params: Map<String, Any?>?):  PlatformView, MethodChannel.MethodCallHandler {

    private val widgetView = YPayInfoWidgetView(context)

    /**
     * Asks for another layout only when the view's bounds really moved, so a pass that leaves the
     * bounds unchanged triggers no further pass.
     */
    private fun requestLayout(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            view.requestLayout()
        }
    }

    private val layoutChangeListener : OnLayoutChangeListener = OnLayoutChangeListener(::requestLayout)

    /**
     * The name includes the view id, so view 3 listens on "yandex_split_3" and each widget answers
     * only its own Dart side.
     */
    private val channel = MethodChannel(messenger, "yandex_split_$viewId")

    init {

        // Null params, or a missing or non-String merchantId, makes this cast throw; past it,
        // params is known non-null, and isSandbox must be a Boolean.
        val merchantId: String = params?.get("merchantId") as String
        val isSandbox: Boolean = params["isSandbox"] as Boolean

        // Initialize the Yandex Pay inventory SDK for this merchant
        val sdk = YPayInventory.init(
            InitConfig(
                context = context,
                merchantId =merchantId,
                sandbox = isSandbox,
            ),
        )

        sdk.widgets {
            // The widget shows the split line alone, in the light theme, for the "sum" of the
            // creation parameters; a missing sum, or one that is not a Double, throws here.
            widgetView.setTypes(EnumSet.of(WidgetType.SPLIT))
            widgetView.setTheme(WidgetTheme.LIGHT)
            // BigDecimal.valueOf keeps the double's shortest decimal form, so 0.1 stays 0.1.
            widgetView.setSum(BigDecimal.valueOf(params["sum"] as Double))
        }

        channel.setMethodCallHandler(this)
        widgetView.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun getView(): View {
        return widgetView
    }

    override fun dispose() {
        channel.setMethodCallHandler(null)
        widgetView.removeOnLayoutChangeListener(layoutChangeListener)
        // Runs after the handler and listener are removed, so nothing reaches the widget while it
        // is being cleared.
        YPayInventory.clear().widgets()
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        when (methodCall.method) {
            "getContentHeight" -> {
                // Measured height in pixels; it is 0 until the view has been measured.
                result.success(widgetView.measuredHeight)
            }

            else -> {
                result.notImplemented()
            }
        }
    }
}
