// Stand-in for the stories SDK's banner data, load settings and preload callback (com.galvevo.sdk is not served).
package com.galvevo.sdk.banners

class BannerData(private val id: Int, private val bannerPlace: String, private val payload: String?) {
    fun id() = id
    fun bannerPlace() = bannerPlace
    fun payload() = payload
    override fun toString() = "banner $id of $bannerPlace"
}

class BannerPlaceLoadSettings {
    lateinit var placeId: String
        private set

    fun placeId(placeId: String) = apply { this.placeId = placeId }
}

interface BannerPlacePreloadCallback {
    fun bannerPlaceLoaded(size: Int, bannerData: List<BannerData>)
    fun bannerPlaceLoadError(message: String)
}
