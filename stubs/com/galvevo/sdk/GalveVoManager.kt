// Stand-in for the stories SDK's entry point (com.galvevo.sdk is not served): one instance per app, created from an
// API key; its content (stories, banner places, in-app messages, games) comes from the local stand-in source
// res/raw/galvevo_content.json. It keeps the callbacks the plugin sets and fires them as a reader would.
package com.galvevo.sdk

import android.content.Context
import com.galvevo.sdk.banners.BannerData
import com.galvevo.sdk.banners.BannerPlaceLoadSettings
import com.galvevo.sdk.banners.BannerPlacePreloadCallback
import com.galvevo.sdk.externalapi.StoryFavoriteItemAPIData
import com.galvevo.sdk.externalapi.storylist.IASStoryListSubscriber
import com.galvevo.sdk.goods.outercallbacks.ProductCartInteractionCallback
import com.galvevo.sdk.stories.outercallbacks.common.errors.ErrorCallback
import com.galvevo.sdk.externalapi.games.IASGamesExternalAPI
import com.galvevo.sdk.externalapi.inappmessage.IASInAppMessageExternalAPI
import com.galvevo.sdk.stories.outercallbacks.common.reader.CallToActionCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.CloseStoryCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.FavoriteStoryCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.LikeDislikeStoryCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.ShowStoryAction
import com.galvevo.sdk.stories.outercallbacks.common.reader.ShowStoryCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryReader
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryWidgetCallback
import java.util.Locale

class GalveVoManager private constructor(@JvmField val context: Context, @JvmField val apiKey: String, @JvmField var locale: Locale) {
    var content = StandInContent.load(context)
        private set
    var soundOn = true
        private set
    var userId: String? = null
        private set
    var tags: List<String> = emptyList()
        private set
    var placeholders: Map<String, String> = emptyMap()
        private set
    var options: Map<String, String> = emptyMap()
        private set
    var openStoriesReader: Any? = null
        private set
    var errorCallback: ErrorCallback? = null
    var showStoryCallback: ShowStoryCallback? = null
    var likeDislikeStoryCallback: LikeDislikeStoryCallback? = null
    var favoriteStoryCallback: FavoriteStoryCallback? = null
    var storyWidgetCallback: StoryWidgetCallback? = null
    var closeStoryCallback: CloseStoryCallback? = null
    var productCartInteractionCallback: ProductCartInteractionCallback? = null
    var callToActionCallback: CallToActionCallback? = null
    /** The in-app messages API whose message is shown last. */
    var inAppMessages: IASInAppMessageExternalAPI? = null
    /** The games API whose game is open last. */
    var games: IASGamesExternalAPI? = null
    @JvmField val favorites = LinkedHashSet<Int>()
    @JvmField val shownOnce = HashSet<Int>()
    private val subscribers = LinkedHashSet<IASStoryListSubscriber>()
    var reader: StoryReader? = null
        private set

    /** The story of that id, or null when the content has none. */
    fun story(id: String): StoryData? = content.stories.firstOrNull { it.id.toString() == id }

    /** "Shows" a story: it becomes the reader's current story, and the show callback fires. */
    fun openReader(story: StoryData, action: ShowStoryAction, appearance: AppearanceManager? = null): StoryReader {
        reader?.close()
        return StoryReader(this, story, appearance).also {
            reader = it
            showStoryCallback?.showStory(story, action)
        }
    }

    fun soundOn(value: Boolean) {
        soundOn = value
    }

    /** The app's own opener of the reader, used instead of the SDK's. */
    fun setOpenStoriesReader(reader: Any) {
        openStoriesReader = reader
    }

    fun setLang(locale: Locale) {
        this.locale = locale
    }

    /** Stories lists show the stories with one of these tags (all stories when there are none). */
    fun setTags(tags: ArrayList<String>) {
        this.tags = tags
    }

    fun setPlaceholders(placeholders: Map<String, String>) {
        this.placeholders = placeholders
    }

    fun setOptions(options: Map<String, String>) {
        this.options = options
    }

    /** Favourites and shown-once marks belong to the user: another user starts without them. */
    fun setUserId(userId: String, sign: String?) {
        if (userId != this.userId) userLogout()
        this.userId = userId
    }

    fun userLogout() {
        userId = null
        favorites.clear()
        shownOnce.clear()
    }

    /** Drops what was loaded and reads the content source again. */
    fun clearCache() {
        content = StandInContent.load(context)
    }

    fun addSubscriber(subscriber: IASStoryListSubscriber) {
        subscribers += subscriber
    }

    fun removeSubscriber(subscriber: IASStoryListSubscriber) {
        subscribers -= subscriber
    }

    /** A story's favourite mark changed: every list's subscriber gets the favourites. */
    fun favoritesChanged() = subscribers.toList().forEach { it.favoritesUpdated(favoriteItems()) }

    fun favoriteItems() = favorites.mapNotNull { id -> content.stories.firstOrNull { it.id == id } }
        .map { StoryFavoriteItemAPIData(it.id.toLong(), it.imagePath, it.backgroundColor) }

    fun readerClosed(reader: StoryReader) {
        if (this.reader === reader) this.reader = null
    }

    fun bannerPlace(placeId: String): List<BannerData>? = content.bannerPlaces[placeId]

    fun preloadBannerPlace(settings: BannerPlaceLoadSettings, callback: BannerPlacePreloadCallback) {
        val banners = bannerPlace(settings.placeId)
        if (banners == null) callback.bannerPlaceLoadError("banner place ${settings.placeId} not found")
        else callback.bannerPlaceLoaded(banners.size, banners)
    }

    companion object {
        private var instance: GalveVoManager? = null

        @JvmStatic
        fun getInstance(): GalveVoManager? = instance

        /** Creates the SDK instance (replacing an earlier one) and loads its content. */
        @JvmStatic
        fun create(context: Context, apiKey: String, locale: Locale): GalveVoManager =
            GalveVoManager(context.applicationContext, apiKey, locale).also { instance = it }
    }
}
