/*
 * channelName joins the plugin prefix, the method and the suffix; for example, method X with
 * suffix s ends in X.s, and with no suffix there is no trailing dot. sendToDart posts each send
 * through ViewDispatcher, so callers may be on any thread.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** The name of a galvevo_plugin pigeon channel: the method's name, then "." and the suffix when there is one. */
fun channelName(method: String, suffix: String) =
    "dev.flutter.pigeon.galvevo_plugin.$method" + if (suffix.isNotEmpty()) ".$suffix" else ""

/** Sends one FlutterApi message to Dart on the main thread; ChannelReplyHandler reports an error in Dart's reply. */
fun sendToDart(messenger: BinaryMessenger, method: String, suffix: String, args: List<Any?>) {
    val name = channelName(method, suffix)
    ViewDispatcher.post(messenger) { BasicMessageChannel<Any?>(messenger, name, GalvevoPigeonCodec).send(args, ChannelReplyHandler(name, 0)) }
}
