/*
 * Serves one stories list's host calls by delegating to a single IASStoryList built from the
 * manager and the feed subscriber. setValue loads the feed named by key. The other two look a
 * story up by its numeric id and report an unknown id to Dart as a ChannelException with code
 * story-not-found.
 */
package unnamed

import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.core.api.IASStoryList

/** One stories list of the SDK: its subscriber sends what it loads to Dart. */
class StoryApiImpl(@JvmField val publisher: GalveVoManager, @JvmField val subscriber: ListFeed) : StoryApi {
    @JvmField val storyList = IASStoryList(publisher, subscriber)

    override fun setValue(key: String, value: String) = storyList.load(key)

    override fun sendData(data: String) {
        // data must be a decimal integer string: "12" opens story 12, and anything else makes
        // toInt throw NumberFormatException before the lookup.
        if (!storyList.openStory(data.toInt())) throw ChannelException("story-not-found", "story $data is not in the list", data)
    }

    override fun sendStoryData(storyId: Long, data: String) {
        // The Long id is narrowed to Int for the lookup, and the found story is converted to a
        // StoryItem before the subscriber scrolls to it.
        val story = storyList.story(storyId.toInt()) ?: throw ChannelException("story-not-found", "story $storyId is not in the list", data)
        subscriber.scrollToStory(ViewDispatcher.convert(story))
    }
}
