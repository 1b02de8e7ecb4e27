/*
 * setUp registers one channel per method. The handler's type is the method's position in the list,
 * so 0 is updateBannerId and 1 is loadBanner, and a null api clears both handlers.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** Pigeon host API of a banner place widget: which place it shows, and loading it. */
interface BannerCarouselApi {
    fun updateBannerId(placeId: String)

    fun loadBanner()

    companion object {
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, api: BannerCarouselApi?) {
            listOf("updateBannerId", "loadBanner").forEachIndexed { type, method ->
                BasicMessageChannel(messenger, "dev.flutter.pigeon.galvevo_plugin.BannerCarouselHostApi.$method", GalvevoPigeonCodec)
                    .setMessageHandler(api?.let { BannerMessageHandler(it, type) })
            }
        }
    }
}
