/*
 * Routes messages from a Flutter BasicMessageChannel to one action on ContextHolder, its service
 * or its cache, picked by the fixed type code. Each message is a positional list, and its
 * arguments are cast by index. The reply is a list. On success it holds one null element. On
 * failure it holds three elements: code, message and details. A ChannelException supplies its own
 * code, text and details. Any other Throwable is reported by simple class name, toString, and a
 * string joining its cause and stack trace.
 */
package unnamed

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import java.util.Locale

/**
 * type is set once at construction, so each instance serves a single action. Values 0 to 8 pick
 * their own branch, and any other value takes the OpenStoriesReader branch.
 */
class ChannelMessageHandler(
    @JvmField val api: ContextHolder,
    @JvmField val type: Int
) : BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Argument casts run before each try block. A message that is too short or has the wrong types
     * therefore throws out of onMessage and gets no wrapped error reply.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (this.type) {
            0 -> {
                // A null first element fails the non-null Boolean cast.
                val args = message as List<Any?>
                val soundArg = args[0] as Boolean
                var wrapped: List<*>
                try {
                    api.service.soundOn(soundArg)
                    // The one-element list [null] marks success, which sets it apart from the
                    // three-element error list.
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    if (th is ChannelException) {
                        wrapped = listOf(th.code, th.text, th.details)
                    } else {
                        // For example, IllegalStateException("x") yields ["IllegalStateException",
                        // "java.lang.IllegalStateException: x", "Cause: null, Stacktrace: ..."].
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
            1 -> {
                val list = message as List<Any?>
                // Indices 0 to 6 must match the sender's order. All seven casts allow null, but a
                // list shorter than seven elements throws IndexOutOfBoundsException.
                val soundOn = list[0] as Boolean?
                val userId = list[1] as String?
                val userSign = list[2] as String?
                val languageCode = list[3] as String?
                val countryCode = list[4] as String?
                val tags = list[5] as List<Any?>?
                val placeholders = list[6] as Map<Any?, Any?>?
                var wrapped: List<*>
                try {
                    // This branch calls configure on api itself rather than on api.service, and
                    // passes the possibly-null values straight through.
                    api.configure(soundOn, userId, userSign, languageCode, countryCode, tags, placeholders)
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    if (th is ChannelException) {
                        wrapped = listOf(th.code, th.text, th.details)
                    } else {
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
            2 -> {
                // The Map<String, String> cast is unchecked. Keys and values are not verified
                // here, only the map itself.
                val placeholders = (message as List<Any?>)[0] as Map<String, String>
                var wrapped: List<*>
                try {
                    api.service.setPlaceholders(placeholders)
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    if (th is ChannelException) {
                        wrapped = listOf(th.code, th.text, th.details)
                    } else {
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
            3 -> {
                // This has the same unchecked map cast as the placeholders branch. A null element
                // fails the non-null cast.
                val options = (message as List<Any?>)[0] as Map<String, String>
                var wrapped: List<*>
                try {
                    api.service.setOptions(options)
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    if (th is ChannelException) {
                        wrapped = listOf(th.code, th.text, th.details)
                    } else {
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
            4 -> {
                val tagsArg = (message as List<Any?>)[0] as List<String>
                var wrapped: List<*>
                try {
                    // The tags are copied into a fresh ArrayList, so setTags receives its own
                    // mutable list, separate from the decoded message list.
                    val tagsCopy = ArrayList<String>()
                    tagsCopy.addAll(tagsArg)
                    api.service.setTags(tagsCopy)
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    if (th is ChannelException) {
                        wrapped = listOf(th.code, th.text, th.details)
                    } else {
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
            5 -> {
                val args = message as List<Any?>
                // userId must be non-null, while userSign may be null.
                val userId = args[0] as String
                val userSign = args[1] as String?
                val replyCallback = ReplyCallback(reply, 1)
                this.api.service.setUserId(userId, userSign)
                // Success is reported through ReplyCallback only after setUserId returns.
                replyCallback.invoke(Result.success(Unit))
                return
            }
            6 -> {
                var wrapped: List<*>
                try {
                    // This branch takes no arguments, so message is ignored.
                    api.service.userLogout()
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    if (th is ChannelException) {
                        wrapped = listOf(th.code, th.text, th.details)
                    } else {
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
            7 -> {
                var wrapped: List<*>
                try {
                    // This branch targets api.cache, not api.service.
                    api.cache.clearCache()
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    if (th is ChannelException) {
                        wrapped = listOf(th.code, th.text, th.details)
                    } else {
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
            8 -> {
                val args = message as List<Any?>
                val language = args[0] as String
                val country = args[1] as String
                var wrapped: List<*>
                try {
                    // The Locale is built inside the try, so any failure there is wrapped. For
                    // example, "en" and "US" give the locale en_US.
                    val locale = Locale(language, country)
                    api.service.setLang(locale)
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    if (th is ChannelException) {
                        wrapped = listOf(th.code, th.text, th.details)
                    } else {
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
            else -> {
                var wrapped: List<*>
                try {
                    // This branch handles any type outside 0 to 8, for example 9 or -1. Each
                    // message creates a new OpenStoriesReader.
                    api.service.setOpenStoriesReader(OpenStoriesReader())
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    if (th is ChannelException) {
                        wrapped = listOf(th.code, th.text, th.details)
                    } else {
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
        }
    }
}
