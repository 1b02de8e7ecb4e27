/*
 * Reports a send outcome to Dart, posting the result to the UI thread because the outcome may come
 * from another thread.
 */
package unnamed

import android.app.Activity
import io.flutter.plugin.common.MethodChannel

/** Answers send_websocket_message on the UI thread with whether the message went out. */
class SendCallback(private val activity: Activity, private val result: MethodChannel.Result) : (Boolean) -> Unit {
    override fun invoke(sent: Boolean) = activity.runOnUiThread { result.success(sent) }
}
