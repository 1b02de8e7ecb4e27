// Part of the stories SDK stand-in: the reader of the current story. It draws nothing; the user's taps (like,
// dislike, favourite, a widget, next slide, close) change the story's state and fire the callbacks set on the SDK.
package com.galvevo.sdk.stories.outercallbacks.common.reader

import com.galvevo.sdk.GalveVoManager

class StoryReader(private val manager: GalveVoManager, @JvmField val story: StoryData) {
    var slideIndex = 0
        private set
    private var liked = false
    private var disliked = false

    fun slide() = SlideData(story, slideIndex, "slide ${slideIndex + 1} of ${story.slidesCount}")

    fun like() {
        liked = !liked
        if (liked) disliked = false
        manager.likeDislikeStoryCallback?.likeStory(slide(), liked)
    }

    fun dislike() {
        disliked = !disliked
        if (disliked) liked = false
        manager.likeDislikeStoryCallback?.dislikeStory(slide(), disliked)
    }

    fun favorite() {
        val favorite = manager.favorites.add(story.id) || !manager.favorites.remove(story.id)
        manager.favoriteStoryCallback?.favoriteStory(slide(), favorite)
        manager.favoritesChanged()
    }

    fun widget(name: String, data: Map<String, Any?>) {
        manager.storyWidgetCallback?.widgetEvent(slide(), name, data)
    }

    /** Goes to the next slide; after the last one the reader closes. */
    fun next() {
        if (slideIndex + 1 < story.slidesCount) slideIndex++ else close()
    }

    fun close() {
        manager.readerClosed(this)
        manager.closeStoryCallback?.closeStory(slide())
    }
}
