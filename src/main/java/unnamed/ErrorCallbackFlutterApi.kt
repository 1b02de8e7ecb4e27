/*
 * Holds a messenger and an optional channel suffix for sends; the codec is the shared pigeon
 * codec, created on first use.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi ErrorCallbackFlutterApi: the SDK's load, cache, session, link and connection errors. */
class ErrorCallbackFlutterApi @JvmOverloads constructor(@JvmField val messenger: BinaryMessenger, @JvmField val channelSuffix: String = "") {
    companion object {
        @JvmField val codec = lazy { GalvevoPigeonCodec }
    }
}
