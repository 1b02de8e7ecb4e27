// Stand-in for the stories SDK's banner carousel (com.galvevo.sdk is not served): it draws nothing; it loads the
// banners of its place from the content, keeps the current one, and tells its callback what was loaded and shown.
package com.galvevo.sdk.banners.ui.carousel

import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.banners.BannerData

class BannerCarousel(@JvmField val placeId: String, private val callback: Callback) {
    interface Callback {
        fun bannerPlaceLoaded(size: Int, bannerData: List<BannerData>)
        fun bannerPlaceLoadError(message: String)
        fun bannerShown(bannerData: BannerData, index: Int)
        fun bannerAction(bannerData: BannerData, action: String, params: Map<String, String?>)
    }

    private var banners: List<BannerData> = emptyList()
    var index = -1
        private set
    var autoscroll = true
        private set

    fun loadBanners() {
        if (banners.isEmpty()) reloadBanners() else callback.bannerPlaceLoaded(banners.size, banners)
    }

    fun reloadBanners() {
        val manager = GalveVoManager.getInstance() ?: return callback.bannerPlaceLoadError("SDK instance is not created")
        banners = manager.bannerPlace(placeId) ?: return callback.bannerPlaceLoadError("banner place $placeId not found")
        callback.bannerPlaceLoaded(banners.size, banners)
        showByIndex(0)
    }

    fun showNext() = showByIndex(if (index + 1 < banners.size) index + 1 else 0)

    fun showPrevious() = showByIndex(if (index > 0) index - 1 else banners.size - 1)

    fun showByIndex(index: Int) {
        val banner = banners.getOrNull(index) ?: return
        this.index = index
        callback.bannerShown(banner, index)
    }

    /** The user taps the banner shown: its payload names the action. */
    fun click() {
        val banner = banners.getOrNull(index) ?: return
        callback.bannerAction(banner, "click", mapOf("payload" to banner.payload()))
    }

    fun pauseAutoscroll() {
        autoscroll = false
    }

    fun resumeAutoscroll() {
        autoscroll = true
    }
}
