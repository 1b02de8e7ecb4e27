/*
 * Sends reader events to Dart on IASCallBacksFlutterApi channels, using the optional suffix.
 * callToAction sends the slide, its link and the optional click action as a three-item list, in
 * that order.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi IASCallBacksFlutterApi: the reader's story shown, like, dislike, favourite, widget and button events. */
class IasCallbacksFlutterApi @JvmOverloads constructor(@JvmField val messenger: BinaryMessenger, @JvmField val channelSuffix: String = "") {
    /** The user tapped a slide's button; [initiator] is its link. */
    fun callToAction(slide: SlideDto, initiator: String, action: ClickActionDto?, callback: (Result<Unit>) -> Unit) =
        sendToDart(messenger, "IASCallBacksFlutterApi.callToAction", channelSuffix, listOf(slide, initiator, action))

    companion object {
        // Lazily yields the same codec object that the channels are built with.
        @JvmField val codec = lazy { GalvevoPigeonCodec }
    }
}
