/*
 * Each method sends one message through sendToDart, on the channel named after it plus the suffix.
 * Integers go as Long; for example, a size of 3 is sent as 3L.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi BannerPlaceCallbackFlutterApi: what a banner place loaded and showed, and the user's taps on it. */
class BannerPlaceFlutterApi(private val messenger: BinaryMessenger, private val channelSuffix: String = "") {
    fun onBannerPlaceLoaded(placeId: String, size: Int) =
        sendToDart(messenger, "BannerPlaceCallbackFlutterApi.onBannerPlaceLoaded", channelSuffix, listOf(placeId, size.toLong()))

    fun onBannerPlaceLoadError(placeId: String, message: String) =
        sendToDart(messenger, "BannerPlaceCallbackFlutterApi.onBannerPlaceLoadError", channelSuffix, listOf(placeId, message))

    fun onActionWith(banner: BannerDataDto, initiator: String, params: Map<String, Any?>?, callback: (Result<Unit>) -> Unit) =
        sendToDart(messenger, "BannerPlaceCallbackFlutterApi.onActionWith", channelSuffix, listOf(banner, initiator, params))

    /**
     * The banner is a BannerDataDto, which the codec writes as type 131 followed by its three
     * fields.
     */
    fun onBannerShown(banner: BannerDataDto, index: Int) =
        sendToDart(messenger, "BannerPlaceCallbackFlutterApi.onBannerShown", channelSuffix, listOf(banner, index.toLong()))
}
