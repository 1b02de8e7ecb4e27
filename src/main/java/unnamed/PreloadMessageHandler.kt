/*
 * Serves Flutter channel calls for in-app messages, with the action picked by the selector given
 * at construction. Selectors 0 and 1 pass a String and a Boolean from the message to showByEvent
 * or showById on the api. They then reply with a list holding only null on success, or with a
 * three-entry error list on failure. Any other selector starts a preload with a new
 * InAppMessagePreloadSettings and passes the reply to a ReplyCallback wrapped in a
 * PreloadListener.
 */
package unnamed

import android.util.Log
import com.galvevo.sdk.inappmessage.InAppMessagePreloadSettings
import io.flutter.plugin.common.BasicMessageChannel

class PreloadMessageHandler
(private val api: MessageApi, private val selector: Int) :
    BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        when (this.selector) {
            0 -> {
                // The message must be a list with a String at index 0 and a Boolean at index 1,
                // and these casts run outside the try block.
                val args: List<Any?> = message as List<Any?>
                val onMessageArg = args[0] as String
                val onMessageArg2 = args[1] as Boolean
                var wrapped: List<Any?>
                try {
                    api.showByEvent(onMessageArg, onMessageArg2)
                    wrapped = listOf(null)
                } catch (throwable: Throwable) {
                    // An ApiException keeps its own code, description and details, so Dart
                    // receives them unchanged. Any other throwable is described by its class name,
                    // its text and a stack trace.
                    if (throwable is ApiException) {
                        wrapped = listOf(
                            throwable.code,
                            throwable.description,
                            throwable.details
                        )
                    } else {
                        wrapped = listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(
                                throwable
                            )
                        )
                    }
                }
                // Whether the call returned or threw, reply is sent once, with either the
                // null-only list or the error list.
                reply.reply(wrapped)
            }

            1 -> {
                val args: List<Any?> = message as List<Any?>
                val onMessageArg = args[0] as String
                val onMessageArg2 = args[1] as Boolean
                var wrapped: List<Any?>
                try {
                    // Follows the same protocol as selector 0, but passes the string to showById.
                    api.showById(onMessageArg, onMessageArg2)
                    wrapped = listOf(null)
                } catch (throwable: Throwable) {
                    if (throwable is ApiException) {
                        wrapped = listOf(
                            throwable.code,
                            throwable.description,
                            throwable.details
                        )
                    } else {
                        wrapped = listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(
                                throwable
                            )
                        )
                    }
                }
                reply.reply(wrapped)
            }

            else -> {
                val args: List<Any?> = message as List<Any?>
                val oKeyArg = args[0] as List<Any?>?
                val callback = ReplyCallback(reply, 0)
                val settings = InAppMessagePreloadSettings()
                // No reply is sent directly here, because the reply is handed to the ReplyCallback
                // instead.
                api.inAppMessages.preload(settings, PreloadListener(callback))
            }
        }
    }
}
