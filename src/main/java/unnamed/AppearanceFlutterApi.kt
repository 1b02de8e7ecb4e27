/*
 * Holds a messenger and an optional channel suffix; the codec is the plugin's shared pigeon codec,
 * created on first use.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi of the appearance settings (SkusCallbackFlutterApi: the goods widget asks Dart for its goods). */
class AppearanceFlutterApi @JvmOverloads constructor(@JvmField val messenger: BinaryMessenger, @JvmField val suffix: String = "") {
    companion object {
        @JvmField val codec = lazy { GalvevoPigeonCodec }
    }
}
