/*
 * Acts as a Flutter plugin that wires a method channel and a host API to the engine and tracks the
 * current Activity for them. Engine attach sets up both handlers and detach removes them. Activity
 * callbacks set or clear activity and context together. The host API receives this object, so it
 * sees whichever activity is current when it runs.
 */
package unnamed

import android.app.Activity
import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class StoryCallback() : FlutterPlugin, MethodCallHandler, ActivityAware {

  /**
   * Null from any detach until the next attach or reattach.
   */
  @JvmField var activity: Activity? = null
  /** The activity while there is one: the context the SDK's readers and games open in. */
  @JvmField var context: Context? = null
  /** True while a story reader or an in-app message is shown. */
  @JvmField var isReaderOpened = false
  /**
   * Set only in onAttachedToEngine, so detaching before attaching would throw on access.
   */
  private lateinit var channel: MethodChannel

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
    context = binding.activity
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "galvevo_plugin")
    channel.setMethodCallHandler(this)
    val api = PluginHostApiImpl(flutterPluginBinding, this)
    PluginHostApi.setUp(flutterPluginBinding.binaryMessenger, api)
  }

  override fun onDetachedFromActivity() {
    activity = null
    context = null
  }

  /**
   * A configuration change also leaves both fields null until
   * onReattachedToActivityForConfigChanges restores them.
   */
  override fun onDetachedFromActivityForConfigChanges() {
    activity = null
    context = null
  }


  override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
    PluginHostApi.setUp(binding.binaryMessenger, null)
  }

  /**
   * Only "getPlatformVersion" is answered; any other method gets notImplemented.
   */
  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${android.os.Build.VERSION.RELEASE}")
    } else {
      result.notImplemented()
    }
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
    context = binding.activity
  }
}
