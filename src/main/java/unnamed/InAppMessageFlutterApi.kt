/*
 * Sends in-app message events to Dart on channels named InAppMessageCallbackFlutterApi plus the
 * method, using the optional suffix.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi InAppMessageCallbackFlutterApi: the in-app message shown, and its widgets' events. */
class InAppMessageFlutterApi(private val messenger: BinaryMessenger, private val channelSuffix: String = "") {
    fun send(method: String, args: List<Any?>) = sendToDart(messenger, "InAppMessageCallbackFlutterApi.$method", channelSuffix, args)

    /**
     * Sends data, initiator and params as a three-item list in that order; a null data or params
     * value goes as null.
     */
    fun onInAppMessageWidgetEvent(data: InAppMessageDataDto?, initiator: String, params: Map<String, Any?>?, callback: (Result<Unit>) -> Unit) =
        send("onInAppMessageWidgetEvent", listOf(data, initiator, params))
}
