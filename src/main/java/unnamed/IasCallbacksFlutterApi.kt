package unnamed

import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi IASCallBacksFlutterApi: the reader's story shown, like, dislike, favourite and widget events. */
class IasCallbacksFlutterApi @JvmOverloads constructor(@JvmField val messenger: BinaryMessenger, @JvmField val channelSuffix: String = "") {
    companion object {
        @JvmField val codec = lazy { GalvevoPigeonCodec }
    }
}
