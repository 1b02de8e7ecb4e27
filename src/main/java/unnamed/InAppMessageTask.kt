/*
 * When run, it marks a reader as open on the plugin and then sends the mapped message data to Dart
 * as showInAppMessage.
 */
package unnamed

import com.galvevo.sdk.inappmessage.InAppMessageData

/** Kind 1: an in-app message is shown. */
class InAppMessageTask(private val host: InAppMessageCallbacks, private val data: InAppMessageData, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // The flag is set before the send, so it is already true when Dart hears of the message.
        host.plugin.isReaderOpened = true
        host.flutterApi.send("showInAppMessage", listOf(ViewDispatcher.mapMessageData(data)))
        return Unit
    }
}
