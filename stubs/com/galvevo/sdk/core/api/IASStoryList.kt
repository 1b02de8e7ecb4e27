// Stand-in for the stories SDK's stories list (com.galvevo.sdk is not served): the stories of one feed of the content,
// the favourites cell and the previews the list shows; it tells its subscriber what it loaded.
package com.galvevo.sdk.core.api

import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.externalapi.storylist.IASStoryListSubscriber
import com.galvevo.sdk.stories.outercallbacks.common.reader.ShowStoryAction
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData

class IASStoryList(private val manager: GalveVoManager, private val subscriber: IASStoryListSubscriber) {
    var feed: String? = null
        private set
    var stories: List<StoryData> = emptyList()
        private set
    var visiblePreviews: List<Int> = emptyList()
        private set

    /** Loads the feed's stories; an unknown feed is a load error for the error callback. */
    fun load(feed: String) {
        this.feed = feed
        stories = manager.content.stories.filter { it.feed == feed && (manager.tags.isEmpty() || it.tags.any(manager.tags::contains)) }
        if (stories.isEmpty()) manager.errorCallback?.loadListError(feed) else subscriber.storiesLoaded(stories)
    }

    /** Opens a story of the list in the reader; false when the list has no such story. */
    fun openStory(storyId: Int): Boolean {
        val story = stories.firstOrNull { it.id == storyId } ?: return false
        manager.openReader(story, ShowStoryAction.OPEN)
        return true
    }

    fun story(storyId: Int) = stories.firstOrNull { it.id == storyId }

    /** Shows the favourites cell of the list: the subscriber gets the favourite stories. */
    fun showFavoriteItem(listId: String) = subscriber.favoritesUpdated(manager.favoriteItems())

    fun updateVisiblePreviews(ids: List<Int>, listId: String) {
        visiblePreviews = ids.filter { id -> stories.any { it.id == id } }
    }
}
