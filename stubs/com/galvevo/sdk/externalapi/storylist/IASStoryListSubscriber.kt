// Stand-in for the stories SDK's stories list subscriber (com.galvevo.sdk is not served): what a list loaded.
package com.galvevo.sdk.externalapi.storylist

import com.galvevo.sdk.externalapi.StoryFavoriteItemAPIData
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData

interface IASStoryListSubscriber {
    fun storiesLoaded(stories: List<StoryData>)
    fun favoritesUpdated(favorites: List<StoryFavoriteItemAPIData>)
}
