/*
 * Turns messages from a Flutter BasicMessageChannel into calls on a PluginHostApi and replies with
 * a list that encodes success or error. Each handler instance is bound to one operation by kind: 0
 * creates the SDK instance asynchronously through a callback, 1 adds an active stories channel,
 * and any other value removes one. A successful reply is a one-element list holding null, and a
 * failure reply is the three-element list built by wrapError.
 */
package unnamed

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel

internal class FlutterMessageHandler(
    val controller: PluginHostApi,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                // Arguments arrive by position, so a wrong count or type throws here before any
                // reply is sent.
                val args = message as List<Any?>
                val apiKey = args[0] as String
                val OpenMode = args[1] as String
                val useMultiStories = args[2] as Boolean
                val openFsId = args[3] as String?
                val languageCode = args[4] as String?
                val countryCode = args[5] as String?
                val widgetSize = args[6] as String?
                controller.createSDKInstance(
                    apiKey,
                    OpenMode,
                    useMultiStories,
                    openFsId,
                    languageCode,
                    countryCode,
                    widgetSize
                ) { result: Result<Unit> ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(wrapError(error))
                    } else {
                        reply.reply(listOf(null))
                    }
                }
            }

            1 -> {
                val args = message as List<Any?>
                val json = args[0] as String
                val storyId = args[1] as String
                // Exceptions from the synchronous call are caught and sent back as an error reply
                // instead of escaping onMessage.
                val wrapped: List<Any?> = try {
                    controller.addActiveStoriesChannel(json, storyId)
                    listOf(null)
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }

            else -> {
                val args = message as List<Any?>
                val json = args[0] as String
                val storyId = args[1] as String
                val wrapped: List<Any?> = try {
                    controller.removeActiveStoriesChannel(json, storyId)
                    listOf(null)
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }

        }
    }

}

/**
 * ChannelError keeps its own code, message and details; any other throwable is reported as its
 * simple class name, its toString text, and its cause plus stack trace.
 */
private fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is ChannelError) {
        listOf(exception.code, exception.message, exception.details)
    } else {
        listOf(
            exception.javaClass.simpleName,
            exception.toString(),
            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
        )
    }
}
