/*
 * Installs one object as a stories manager's reader callbacks and relays them to Dart. attach
 * installs this object directly for like, dislike, favorite and close. It wraps this object, the
 * binding or the Flutter API in adapters for show, widget events, errors and call-to-action. Taps
 * are posted to the main thread as StoryTapAction tasks carrying a kind number, while close
 * updates the plugin flag on the caller's thread.
 */
package unnamed

import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.stories.outercallbacks.common.reader.CloseStoryCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.FavoriteStoryCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.LikeDislikeStoryCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

/**
 * The reader's callbacks: set on each SDK instance, they send what the reader shows and what the user taps to Dart
 * (IASCallBacksFlutterApi), and keep the plugin's isReaderOpened.
 */
class WidgetHost(@JvmField val binding: FlutterPluginBinding, private val plugin: StoryCallback) : LikeDislikeStoryCallback,
    FavoriteStoryCallback, CloseStoryCallback {
    /**
     * The same binding under a second name, passed as the owner of every posted task.
     */
    @JvmField val target = binding
    @JvmField val callbacks = IasCallbacksFlutterApi(binding.binaryMessenger)
    /**
     * Ignores the story it is given and only marks the reader as open.
     */
    @JvmField val onShown: (StoryItem) -> Unit = { plugin.isReaderOpened = true }

    /**
     * Keeps no per-manager state, so one WidgetHost can be attached to several managers.
     */
    fun attach(manager: GalveVoManager) {
        manager.showStoryCallback = StoryCallbackAdapter(this)
        manager.likeDislikeStoryCallback = this
        manager.favoriteStoryCallback = this
        manager.storyWidgetCallback = WidgetEventForwarder(this)
        manager.closeStoryCallback = this
        manager.errorCallback = FlutterErrorCallback(binding)
        manager.callToActionCallback = CallToActionHandler(callbacks)
    }

    /**
     * The last argument tells StoryTapAction which tap this is: 2 for like, 1 for dislike and 0
     * for favorite.
     */
    override fun likeStory(slideData: SlideData?, value: Boolean) = ViewDispatcher.post(target, StoryTapAction(slideData, this, value, 2))

    override fun dislikeStory(slideData: SlideData?, value: Boolean) = ViewDispatcher.post(target, StoryTapAction(slideData, this, value, 1))

    override fun favoriteStory(slideData: SlideData?, value: Boolean) = ViewDispatcher.post(target, StoryTapAction(slideData, this, value, 0))

    override fun closeStory(slideData: SlideData?) {
        // Set directly rather than posted, so the flag changes on whichever thread the SDK calls
        // from.
        plugin.isReaderOpened = false
    }
}
