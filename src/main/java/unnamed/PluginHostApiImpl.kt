/*
 * Builds every host API object on construction, sharing the binding, the plugin callback and one
 * AppearanceManager between them. createSDKInstance creates the SDK manager for the chosen locale,
 * attaches the reader to it and sets the cart callback. Stories lists can be added only after
 * that, since addActiveStoriesChannel throws without a manager. Each list is kept by its unique
 * id, subscribed to the manager and given its own suffixed host API channels. Removing the id
 * unsubscribes the list and sets its channels up with null.
 */
package unnamed

import com.galvevo.sdk.AppearanceManager
import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.externalapi.inappmessage.IASInAppMessageExternalAPI
import com.galvevo.sdk.externalapi.single.IASSingleStoryExternalAPI
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import java.util.Locale

/**
 * The plugin's host APIs: set up when the plugin attaches, they answer Dart's calls on the stories SDK, whose
 * instance createSDKInstance makes.
 */
internal class PluginHostApiImpl(private val binding: FlutterPluginBinding, private val plugin: StoryCallback) : PluginHostApi {
    /**
     * One AppearanceManager is shared by the appearance API and the single-story handler, so
     * settings made through one apply to both.
     */
    @JvmField val appearanceManager = AppearanceManager()
    @JvmField val appearance = AppearancePlugin(binding, appearanceManager, plugin)
    @JvmField val bannerPlaces = BannerPlaceHostApi(binding)
    /**
     * The carousel is built over bannerPlaces, so that field must be declared first.
     */
    @JvmField val bannerCarousel = BannerCarouselHolder(bannerPlaces, BannerPlaceFlutterApi(binding.binaryMessenger))
    @JvmField val singleStory = GalveVoPluginHandler(binding, appearanceManager, IASSingleStoryExternalAPI(), plugin)
    @JvmField val inAppMessages = MessageApi(binding, IASInAppMessageExternalAPI(), GalveVoManager.getInstance(), plugin)
    @JvmField val games = GamesPlugin(binding, plugin)
    /**
     * Attached to each manager that createSDKInstance makes.
     */
    @JvmField val reader = WidgetHost(binding, plugin)
    /**
     * Becomes the manager's cart interaction callback in createSDKInstance.
     */
    @JvmField val settings = ContextHolder(binding.binaryMessenger)

    init {
        // The carousel's channels are registered here, while GamesPlugin registers its own in its
        // constructor.
        BannerCarouselApi.setUp(binding.binaryMessenger, bannerCarousel)
        // One InAppMessageCallbacks backs both adapters, so show events and widget events reach
        // Dart through the same FlutterApi.
        val inAppCallbacks = InAppMessageCallbacks(binding, plugin)
        inAppMessages.inAppMessages.showCallback = InAppMessageCallbackAdapter(inAppCallbacks)
        inAppMessages.inAppMessages.widgetCallback = WidgetCallbackAdapter(inAppCallbacks)
    }

    override fun createSDKInstance(apiKey: String, openMode: String, useMultiStories: Boolean, openFsId: String?, languageCode: String?,
                                   countryCode: String?, widgetSize: String?, callback: (Result<Unit>) -> Unit) {
        // A language without a country gets an empty country; for example, "ru" with null gives
        // Locale("ru", ""). A null language ignores the country and uses the default locale.
        val locale = if (languageCode != null) Locale(languageCode, countryCode ?: "") else Locale.getDefault()
        // runCatching turns any throw from creating or wiring the manager into a failed Result for
        // callback, so it does not escape this method.
        callback(runCatching {
            val manager = GalveVoManager.create(binding.applicationContext, apiKey, locale)
            reader.attach(manager)
            manager.productCartInteractionCallback = settings
        })
    }

    /**
     * Keyed by unique id; adding a list under an existing id replaces the old list.
     */
    private val storyLists = HashMap<String, StoryApiImpl>()

    /** Sets up the host API of a stories list on channels with the list's unique id as suffix. */
    override fun addActiveStoriesChannel(feed: String, uniqueId: String) {
        // Throws no-sdk-instance until createSDKInstance has made a manager.
        val manager = GalveVoManager.getInstance() ?: throw ChannelException("no-sdk-instance", "createSDKInstance was not called", null)
        val list = StoryApiImpl(manager, ListFeed(binding.binaryMessenger, feed, uniqueId))
        manager.addSubscriber(list.subscriber)
        // put returns the list previously stored under this id, and that list is unsubscribed.
        // This keeps a re-added id from leaving two subscribers sending on the same channels.
        storyLists.put(uniqueId, list)?.let { it.publisher.removeSubscriber(it.subscriber) }
        StoryApi.setUp(binding.binaryMessenger, list, uniqueId)
    }

    override fun removeActiveStoriesChannel(feed: String, uniqueId: String) {
        // An unknown id is ignored, so a second removal does nothing.
        val list = storyLists.remove(uniqueId) ?: return
        list.publisher.removeSubscriber(list.subscriber)
        StoryApi.setUp(binding.binaryMessenger, null, uniqueId)
    }
}
