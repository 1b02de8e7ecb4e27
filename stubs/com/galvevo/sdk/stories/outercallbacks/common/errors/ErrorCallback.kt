// Stand-in for the stories SDK's error callback (com.galvevo.sdk is not served).
package com.galvevo.sdk.stories.outercallbacks.common.errors

interface ErrorCallback {
    fun loadListError(feed: String)
    fun cacheError()
    fun emptyLinkError()
    fun sessionError()
    fun noConnection()
}
