/*
 * Both preload outcomes go to the holder, which reports them to Dart under the holder's own
 * current placeId.
 */
package unnamed

import com.galvevo.sdk.banners.BannerData
import com.galvevo.sdk.banners.BannerPlacePreloadCallback

/** Reports the preload of a banner place to Dart. */
class BannerPreloadCallback(private val holder: BannerCarouselHolder, private val placeId: String) : BannerPlacePreloadCallback {
    override fun bannerPlaceLoaded(size: Int, bannerData: List<BannerData>) = holder.bannerPlaceLoaded(size, bannerData)

    override fun bannerPlaceLoadError(message: String) = holder.bannerPlaceLoadError(message)
}
