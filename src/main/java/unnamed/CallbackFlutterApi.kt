/*
 * Holds the messenger and an optional channel suffix; the codec is the shared pigeon codec,
 * created on first use.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi the appearance settings answer Dart's callbacks on. */
class CallbackFlutterApi @JvmOverloads constructor(@JvmField val messenger: BinaryMessenger, @JvmField val suffix: String = "") {
    companion object {
        @JvmField val codec = lazy { GalvevoPigeonCodec }
    }
}
