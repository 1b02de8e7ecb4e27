// Stand-in for the stories SDK's single-story API (com.galvevo.sdk is not served): shows one story of the content
// by id, and reports to the load callback whether it was found.
package com.galvevo.sdk.externalapi.single

import android.content.Context
import com.galvevo.sdk.AppearanceManager
import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.stories.callbacks.IShowStoryOnceCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.ShowStoryAction
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData
import com.galvevo.sdk.stories.outercallbacks.common.single.SingleLoadCallback

class IASSingleStoryExternalAPI {
    private var loadCallback: SingleLoadCallback? = null

    fun loadCallback(callback: SingleLoadCallback?) {
        loadCallback = callback
    }

    /** Shows the story; false when there is no SDK instance or no such story. */
    fun show(context: Context, storyId: String, appearanceManager: AppearanceManager): Boolean {
        val story = load(storyId) ?: return false
        GalveVoManager.getInstance()!!.openReader(story, ShowStoryAction.OPEN, appearanceManager)
        return true
    }

    /** Shows the story only the first time it is asked for. */
    fun showOnce(context: Context, storyId: String, appearanceManager: AppearanceManager, callback: IShowStoryOnceCallback) {
        val story = load(storyId) ?: return callback.onError()
        if (!GalveVoManager.getInstance()!!.shownOnce.add(story.id)) return callback.alreadyShown()
        GalveVoManager.getInstance()!!.openReader(story, ShowStoryAction.OPEN, appearanceManager)
        callback.onShow()
    }

    private fun load(storyId: String): StoryData? {
        val manager = GalveVoManager.getInstance()
        val story = manager?.story(storyId)
        if (story == null) loadCallback?.singleLoadError(storyId, if (manager == null) "SDK instance is not created" else "story $storyId not found")
        else loadCallback?.singleLoadSuccess(story)
        return story
    }
}
