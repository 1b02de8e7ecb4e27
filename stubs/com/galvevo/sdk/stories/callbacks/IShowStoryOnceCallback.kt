// Stand-in for the stories SDK's show-once callback (com.galvevo.sdk is not served).
package com.galvevo.sdk.stories.callbacks

interface IShowStoryOnceCallback {
    fun onShow()
    fun onError()
    fun alreadyShown()
}
