// Stand-in for the stories SDK's single-story load callback (com.galvevo.sdk is not served).
package com.galvevo.sdk.stories.outercallbacks.common.single

import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData

interface SingleLoadCallback {
    fun singleLoadSuccess(storyData: StoryData)
    fun singleLoadError(storyId: String, reason: String)
}
