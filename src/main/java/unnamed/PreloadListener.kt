/*
 * Turns the SDK's preload outcome into a Result for ReplyCallback.
 */
package unnamed

import com.galvevo.sdk.inappmessage.InAppMessageData
import com.galvevo.sdk.inappmessage.InAppMessagePreloadCallback

/** Answers preloadMessages with the ids of the messages loaded, or the load error. */
class PreloadListener(private val callback: ReplyCallback) : InAppMessagePreloadCallback {
    /**
     * Ids are widened to Long; an empty load replies with an empty list.
     */
    override fun loaded(messages: List<InAppMessageData>) = callback(Result.success(messages.map { it.id.toLong() }))

    /**
     * preload-error and the SDK's message become the code and message of the error reply.
     */
    override fun loadError(message: String) = callback(Result.failure(ChannelException("preload-error", message, null)))
}
