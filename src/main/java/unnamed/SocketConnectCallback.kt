/*
 * One callback class with two bodies chosen by kind. Kind 2 posts the boolean to the UI thread as
 * a MethodChannel answer through ResultReporter. Any other kind logs the URL and the result, then
 * forwards the boolean to a nested SocketConnectCallback.
 */
package unnamed

import android.util.Log
import io.flutter.plugin.common.MethodChannel
import ru.alsalin.client.android.MainActivity

// The push socket's connect callbacks, moved out of ResultDispatcher (its kinds 2 and 3); [kind] selects the body.
class SocketConnectCallback(
    val kind: Int, val owner: Any?, val extra: Any?,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (kind) {
            2 -> {
                // For kind 2, owner must be a MainActivity and extra a MethodChannel.Result; other
                // types throw ClassCastException.
                val activity = owner as MainActivity
                val reply = extra as MethodChannel.Result
                val hasPermission = p1

                val d = MainActivity.d

                // The MethodChannel reply is sent from the UI thread, since the permission result
                // may arrive on another thread.
                activity.runOnUiThread(ResultReporter(hasPermission, reply))
            }
            else -> {
                // For other kinds, owner is the URL and extra the next callback, so these
                // callbacks can be chained.
                val url = owner as String
                val cb = extra as SocketConnectCallback
                val connected = p1
                Log.d("NotificationSender", "connect() result url=$url ok=$connected")
                // The connection flag is passed unchanged to the nested dispatcher after logging,
                // so that dispatcher's kind decides what happens next.
                cb.invoke(connected)
            }
        }
    }
}
