/*
 * Names each message GalveVoAPIListSubscriberFlutterApi plus the method and sends the arguments on
 * the list's suffixed channel.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi GalveVoAPIListSubscriberFlutterApi of one stories list (its unique id is the channel suffix). */
class ListSubscriberFlutterApi(@JvmField val messenger: BinaryMessenger, @JvmField val channelSuffix: String) {
    fun send(method: String, args: List<Any?>) = sendToDart(messenger, "GalveVoAPIListSubscriberFlutterApi.$method", channelSuffix, args)
}
