/*
 * Serves one host call per instance on a Flutter BasicMessageChannel, with the constructor's
 * methodIndex choosing which StoryApi operation onMessage runs. Each branch unpacks the positional
 * argument list, calls the API and turns the outcome into a list that is handed to reply at the
 * end. Success is the one-element list [null], and a thrown error becomes a three-element list of
 * code, message and details. Branches 3, 4 and the fallback reach past the StoryApi interface into
 * StoryApiImpl's storyList, publisher and subscriber.
 */
package unnamed

import com.galvevo.sdk.core.api.IASStoryList
import io.flutter.plugin.common.BasicMessageChannel

class ApiMessageHandler(
    val api: StoryApi,
    val methodIndex: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    // methodIndex selects which host API call this channel handler serves
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Any index outside 0 to 4, such as 5 or -1, falls into the else branch and removes the
        // subscriber.
        val result = when (methodIndex) {
            0 -> {
                // These casts run before the try, so a malformed message throws out of onMessage
                // instead of becoming an error reply.
                val args = message as List<Any?>
                val key = args[0] as String
                val value = args[1] as String
                try {
                    api.setValue(key = key,
        value = value)
                    listOf<Any?>(null)
                } catch (error: Throwable) {
                  (error as? ChannelException)?.let {
                        // A ChannelException keeps its own code, message and details, while any
                        // other Throwable uses its simple class name as code, toString as message,
                        // and its cause plus stack trace as details.
                        listOf<Any?>(it.code,it.errorMessage,it.details)
                  } ?: listOf<Any?>(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${error.stackTraceToString()}")
                }
            }
            1 -> {
                val args = message as List<Any?>
                val data = args[0] as String
                try {
                    api.sendData(data = data)
                    listOf<Any?>(null)
                } catch (error: Throwable) {
                  (error as? ChannelException)?.let {
                        listOf<Any?>(it.code,it.errorMessage,it.details)
                  } ?: listOf<Any?>(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${error.stackTraceToString()}")
                }
            }
            2 -> {
                val args = message as List<Any?>
                val storyId = args[0] as Long
                val data = args[1] as String
                try {
                    api.sendStoryData(storyId = storyId,
        data = data)
                    listOf<Any?>(null)
                } catch (error: Throwable) {
                  (error as? ChannelException)?.let {
                        listOf<Any?>(it.code,it.errorMessage,it.details)
                  } ?: listOf<Any?>(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${error.stackTraceToString()}")
                }
            }
            3 -> {
                val args = message as List<Any?>
                val value = args[0] as String
                try {
                    (api as StoryApiImpl).storyList.showFavoriteItem(value)
                    listOf<Any?>(null)
                } catch (error: Throwable) {
                  (error as? ChannelException)?.let {
                        listOf<Any?>(it.code,it.errorMessage,it.details)
                  } ?: listOf<Any?>(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${error.stackTraceToString()}")
                }
            }
            4 -> {
                val args = message as List<Any?>
                val list = args[0] as List<Long>
                val listId = args[1] as String
                try {
                    // If api is not a StoryApiImpl, the cast throws inside the try, so the reply
                    // is an error whose code is ClassCastException.
                    val storyList: IASStoryList = (api as StoryApiImpl).storyList
                    // Ids arrive as Long and are narrowed with toInt, which keeps only the low 32
                    // bits, so 4294967297 becomes 1.
                    storyList.updateVisiblePreviews(list.map { it.toInt() }, listId)
                    listOf<Any?>(null)
                } catch (error: Throwable) {
                  (error as? ChannelException)?.let {
                        listOf<Any?>(it.code,it.errorMessage,it.details)
                  } ?: listOf<Any?>(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${error.stackTraceToString()}")
                }
            }
            else -> {
                val args = message as List<Any?>
                // the argument is type-checked but not used
                args[0] as String
                try {
                    val impl = api as StoryApiImpl
                    // Both the publisher and the subscriber come from the same StoryApiImpl
                    // instance.
                    impl.publisher.removeSubscriber(impl.subscriber)
                    listOf<Any?>(null)
                } catch (error: Throwable) {
                  (error as? ChannelException)?.let {
                        listOf<Any?>(it.code,it.errorMessage,it.details)
                  } ?: listOf<Any?>(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${error.stackTraceToString()}")
                }
            }
        }
        // The reply is sent once, after whichever branch ran, with either the success list or the
        // error list.
        reply.reply(result)
    }
}
