// Stand-in for the stories SDK's reader callbacks and data (com.galvevo.sdk is not served): what a reader reports
// about the story and slide the user sees.
package com.galvevo.sdk.stories.outercallbacks.common.reader

data class StoryData(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val feed: String,
    @JvmField val tags: List<String>,
    @JvmField val slidesCount: Int,
    @JvmField val backgroundColor: String,
    @JvmField val imagePath: String,
    @JvmField val link: String?,
)

data class SlideData(@JvmField val story: StoryData, @JvmField val index: Int, @JvmField val payload: String?)

enum class ShowStoryAction { OPEN, SWIPE, AUTO }

enum class ClickAction { BUTTON, SWIPE, GAME, DEEPLINK }

fun interface ShowStoryCallback {
    fun showStory(storyData: StoryData?, showStoryAction: ShowStoryAction)
}

interface LikeDislikeStoryCallback {
    fun likeStory(slideData: SlideData?, value: Boolean)
    fun dislikeStory(slideData: SlideData?, value: Boolean)
}

fun interface FavoriteStoryCallback {
    fun favoriteStory(slideData: SlideData?, value: Boolean)
}

fun interface StoryWidgetCallback {
    fun widgetEvent(slideData: SlideData?, widgetEventName: String?, widgetData: Map<String, Any?>?)
}

fun interface CloseStoryCallback {
    fun closeStory(slideData: SlideData?)
}

fun interface CallToActionCallback {
    fun callToAction(slideData: SlideData?, url: String?, clickAction: ClickAction?)
}
