/*
 * Turns one stories list's SDK events into messages on a ListSubscriberFlutterApi. That API's
 * channels carry the list's unique id as suffix, so each list's events reach only its own Dart
 * listeners. Loaded stories and favourites are converted before sending, while scrolls are sent on
 * request.
 */
package unnamed

import com.galvevo.sdk.externalapi.StoryFavoriteItemAPIData
import com.galvevo.sdk.externalapi.storylist.IASStoryListSubscriber
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData
import io.flutter.plugin.common.BinaryMessenger

/** A stories list's subscriber: sends its stories, favourites and scrolls to Dart on the list's own channels. */
class ListFeed(messenger: BinaryMessenger, @JvmField val feedId: String, private val uniqueId: String) : IASStoryListSubscriber {
    @JvmField val subscriberApi = ListSubscriberFlutterApi(messenger, uniqueId)

    fun getUniqueId() = uniqueId

    override fun storiesLoaded(stories: List<StoryData>) {
        // The story data is sent before storiesLoaded, so Dart already has the stories when it
        // hears the count.
        subscriberApi.send("updateStoriesData", listOf(stories.map { ViewDispatcher.convert(it) }))
        // The count goes as a Long; for example, 12 stories send [12, uniqueId].
        subscriberApi.send("storiesLoaded", listOf(stories.size.toLong(), uniqueId))
    }

    override fun favoritesUpdated(favorites: List<StoryFavoriteItemAPIData>) =
        subscriberApi.send("updateFavoriteStoriesData", listOf(favorites.map { FavoriteStoryItem(it.imageFilePath, it.id, it.backgroundColor!!) }))

    /**
     * A null story sends -1 as its id, followed by the feed id and the unique id.
     */
    fun scrollToStory(story: StoryItem?) = subscriberApi.send("scrollToStory", listOf(story?.id ?: -1L, feedId, uniqueId))
}
