/*
 * Connects YPayInventory setup to Flutter. Attaching to the engine registers a platform view
 * factory and a method channel whose init and clear calls wrap YPayInventory. The activity
 * lifecycle callbacks keep the current activity in both the plugin and its view factory.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log

import com.yandex.pay.inventory.api.YPayInventory
import com.yandex.pay.widgets.info.api.widgets

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class YPayUltimatePlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
  var channel: MethodChannel? = null
  var appContext: Context? = null
  var activity: Activity? = null
  var widgetViewFactory: UltimateWidgetViewFactory? = null

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    appContext = binding.applicationContext
    // The factory is kept in a field so that later activity callbacks can update its activity.
    widgetViewFactory = UltimateWidgetViewFactory(binding.binaryMessenger)
    binding.platformViewRegistry.registerViewFactory(
      "ypay_ultimate_widget_view",
      widgetViewFactory!!
    )
    channel = MethodChannel(binding.binaryMessenger, "ypay_ultimate_widget/methods")
    channel?.setMethodCallHandler(this)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // The handler is cleared before the channel reference is dropped, so no further calls reach
    // this plugin.
    channel?.setMethodCallHandler(null)
    channel = null
    appContext = null
    widgetViewFactory = null
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "init" -> {
        // The current activity is preferred over the application context, and init fails with
        // NO_CONTEXT when neither is available.
        val context = activity ?: appContext
        if (context == null) {
          result.error("NO_CONTEXT", "Context is not available", null)
          return
        }
        val args = call.arguments as? Map<*, *>
        if (args == null) {
          result.error("INVALID_ARGS", "Arguments must be a map", null)
          return
        }
        // A missing or non-string merchantId is not rejected here, and a missing testMode defaults
        // to false.
        val merchantId = (args["merchantId"] as? String).orEmpty()
        val testMode = (args["testMode"] as? Boolean) ?: false
        // Any exception thrown during initialization is logged and returned to the caller as
        // INIT_FAILED with its message.
        try {
          YPayInventory.init(
            InitConfig(
              context,
              merchantId,
              testMode,
            )
          ).widgets {}
          Log.d(
            "YPayUltimatePlugin",
            "YPayInventory initialized, merchantId=$merchantId testMode=$testMode context=${context::class.java.simpleName}"
          )
          result.success("initialized")
        } catch (e: Exception) {
          Log.e("YPayUltimatePlugin", "YPayInventory init failed", e)
          result.error("INIT_FAILED", e.message, null)
        }
      }
      "clear" -> {
        // A failure to clear is logged and reported as CLEAR_FAILED, in the same way as a failed
        // init.
        try {
          YPayInventory.clear().widgets()
          result.success("cleared")
        } catch (e: Exception) {
          Log.e("YPayUltimatePlugin", "YPayInventory clear failed", e)
          result.error("CLEAR_FAILED", e.message, null)
        }
      }
      else -> result.notImplemented()
    }
  }

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
    widgetViewFactory?.activity = binding.activity
  }

  /**
   * A configuration change drops the activity until the reattach callback supplies a new one, so
   * an init that arrives in between uses the application context.
   */
  override fun onDetachedFromActivityForConfigChanges() {
    activity = null
    widgetViewFactory?.activity = null
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
    widgetViewFactory?.activity = binding.activity
  }

  override fun onDetachedFromActivity() {
    activity = null
    widgetViewFactory?.activity = null
  }
}
