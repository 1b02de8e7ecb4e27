/*
 * updateBannerId swaps in a new carousel for the given place, with this object as its callback. On
 * its first call only, it also registers one listener per EventType, passing the type's position
 * as the kind. loadBanner needs updateBannerId to have been called first. The SDK callbacks report
 * to Dart through the flutter api with the current placeId.
 */
package unnamed

import com.galvevo.sdk.banners.BannerData
import com.galvevo.sdk.banners.ui.carousel.BannerCarousel

/**
 * The banner place widget: its SDK carousel shows the place Dart names, follows BannerPlaceManagerHostApi's commands
 * for that place, and reports what it loaded and showed, and the user's taps, to Dart.
 */
class BannerCarouselHolder(private val api: BannerPlaceHostApi, private val flutterApi: BannerPlaceFlutterApi) : BannerCarouselApi,
    BannerCarousel.Callback {
    @JvmField val bannerPlaceApi = flutterApi
    @JvmField var placeId: String? = null
    @JvmField var carousel: BannerCarousel? = null
    private val removals = ArrayList<ListenerRemoval>()

    override fun updateBannerId(placeId: String) {
        this.placeId = placeId
        carousel = BannerCarousel(placeId, this)
        // An empty removals list marks the first call, so a later change of place keeps the
        // registered listeners rather than adding a second set.
        if (removals.isEmpty()) EventType.values().forEachIndexed { kind, event -> removals += api.addListener(event, CarouselCommandHandler(this, kind)) }
    }

    /**
     * If no place is set yet, this throws a ChannelException with the code no-banner-place.
     */
    override fun loadBanner() {
        (carousel ?: throw ChannelException("no-banner-place", "no banner place is set", null)).loadBanners()
    }

    override fun bannerPlaceLoaded(size: Int, bannerData: List<BannerData>) = flutterApi.onBannerPlaceLoaded(placeId!!, size)

    override fun bannerPlaceLoadError(message: String) = flutterApi.onBannerPlaceLoadError(placeId!!, message)

    override fun bannerAction(bannerData: BannerData, action: String, params: Map<String, String?>) =
        ViewDispatcher.post(this, FlutterEventCallback(this, ViewDispatcher.mapBannerData(bannerData), action, params, 0))

    override fun bannerShown(bannerData: BannerData, index: Int) = flutterApi.onBannerShown(ViewDispatcher.mapBannerData(bannerData), index)
}

typealias BannerPlaceFlutterBridge = BannerCarouselHolder
