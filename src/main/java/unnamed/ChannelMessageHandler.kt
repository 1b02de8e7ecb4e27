package unnamed

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import java.util.Locale

/**
 * Each instance serves one channel method, chosen by type; every branch answers the caller exactly
 * once through reply.
 */
class ChannelMessageHandler(
    @JvmField val api: ContextHolder,
    @JvmField val type: Int
) : BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Casts on the message run before any try block, so a malformed argument list throws out of
     * onMessage instead of becoming an error reply.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (this.type) {
            0 -> {
                val contextHolder = this.api
                // The argument is a positional list; element 0 must be a non-null Boolean or the
                // cast throws.
                val args = message as List<Any?>
                val soundArg = args[0] as Boolean
                var wrapped: List<*>
                try {
                    contextHolder.service.soundOn(soundArg)
                    // Success is a one-element list holding null, which the caller reads as a void
                    // result.
                    wrapped = listOf(null)
                } catch (th: Throwable) {
                    // A ChannelException keeps its own code, text and details, so the caller sees
                    // the error it chose to raise.
                    if (th is ChannelException) {
                        val channelException: ChannelException = th
                        wrapped = listOf(channelException.code, channelException.text, channelException.details)
                    } else {
                        // Any other failure becomes a three-element error: class name, toString,
                        // and a cause plus stack trace description.
                        wrapped = listOf(th.javaClass.simpleName, th.toString(), "Cause: " + th.cause + ", Stacktrace: " + Log.getStackTraceString(th))
                    }
                }
                reply.reply(wrapped)
                return
            }
            1 -> {
                val contextHolder2 = this.api
                val list = message as List<Any?>
                // Positions 0 to 6 map to configure's parameters in order; each may be null, but
                // the list must hold at least seven elements.
                val flag = list[0] as Boolean?
                val str2 = list[1] as String?
                val str3 = list[2] as String?
                val str4 = list[3] as String?
                val str5 = list[4] as String?
                val list2 = list[5] as List<Any?>?
                val map = list[6] as Map<Any?, Any?>?
                var wrapped: List<*>
                try {
                    // configure is called on the holder itself, unlike the other branches that go
                    // through service.
                    contextHolder2.configure(flag, str2, str3, str4, str5, list2, map)
                    wrapped = listOf(null)
                } catch (th2: Throwable) {
                    if (th2 is ChannelException) {
                        val channelException2: ChannelException = th2
                        wrapped = listOf(channelException2.code, channelException2.text, channelException2.details)
                    } else {
                        wrapped = listOf(th2.javaClass.simpleName, th2.toString(), "Cause: " + th2.cause + ", Stacktrace: " + Log.getStackTraceString(th2))
                    }
                }
                reply.reply(wrapped)
                return
            }
            2 -> {
                val contextHolder3 = this.api
                // Only element 0 is read; the map's keys and values are cast as strings without
                // checking each entry.
                val map2 = (message as List<Any?>)[0] as Map<String, String>
                var wrapped: List<*>
                try {
                    contextHolder3.service.setPlaceholders(map2)
                    wrapped = listOf(null)
                } catch (th3: Throwable) {
                    if (th3 is ChannelException) {
                        val channelException3: ChannelException = th3
                        wrapped = listOf(channelException3.code, channelException3.text, channelException3.details)
                    } else {
                        wrapped = listOf(th3.javaClass.simpleName, th3.toString(), "Cause: " + th3.cause + ", Stacktrace: " + Log.getStackTraceString(th3))
                    }
                }
                reply.reply(wrapped)
                return
            }
            3 -> {
                val contextHolder4 = this.api
                // Same shape as the placeholder branch: a single string map at position 0.
                val map3 = (message as List<Any?>)[0] as Map<String, String>
                var wrapped: List<*>
                try {
                    contextHolder4.service.setOptions(map3)
                    wrapped = listOf(null)
                } catch (th4: Throwable) {
                    if (th4 is ChannelException) {
                        val channelException4: ChannelException = th4
                        wrapped = listOf(channelException4.code, channelException4.text, channelException4.details)
                    } else {
                        wrapped = listOf(th4.javaClass.simpleName, th4.toString(), "Cause: " + th4.cause + ", Stacktrace: " + Log.getStackTraceString(th4))
                    }
                }
                reply.reply(wrapped)
                return
            }
            4 -> {
                val contextHolder5 = this.api
                val tagsArg = (message as List<Any?>)[0] as List<String>
                var wrapped: List<*>
                try {
                    // The tags are copied into a fresh ArrayList so setTags gets its own mutable
                    // list rather than the decoded message list.
                    val arrayList2 = ArrayList<String>()
                    arrayList2.addAll(tagsArg)
                    contextHolder5.service.setTags(arrayList2)
                    wrapped = listOf(null)
                } catch (th5: Throwable) {
                    if (th5 is ChannelException) {
                        val channelException5: ChannelException = th5
                        wrapped = listOf(channelException5.code, channelException5.text, channelException5.details)
                    } else {
                        wrapped = listOf(th5.javaClass.simpleName, th5.toString(), "Cause: " + th5.cause + ", Stacktrace: " + Log.getStackTraceString(th5))
                    }
                }
                reply.reply(wrapped)
                return
            }
            5 -> {
                val list3 = message as List<Any?>
                val str6 = list3[0] as String
                val str7 = list3[1] as String?
                val replyCallback = ReplyCallback(reply, 1)
                this.api.service.setUserId(str6, str7)
                // Unit is wrapped as a successful result after setUserId returns.
                replyCallback.invoke(Result.success(Unit))
                return
            }
            6 -> {
                val contextHolder7 = this.api
                var wrapped: List<*>
                try {
                    contextHolder7.service.userLogout()
                    wrapped = listOf(null)
                } catch (th6: Throwable) {
                    if (th6 is ChannelException) {
                        val channelException6: ChannelException = th6
                        wrapped = listOf(channelException6.code, channelException6.text, channelException6.details)
                    } else {
                        wrapped = listOf(th6.javaClass.simpleName, th6.toString(), "Cause: " + th6.cause + ", Stacktrace: " + Log.getStackTraceString(th6))
                    }
                }
                reply.reply(wrapped)
                return
            }
            7 -> {
                val contextHolder8 = this.api
                var wrapped: List<*>
                try {
                    // Clearing goes through the cache, not the service.
                    contextHolder8.cache.clearCache()
                    wrapped = listOf(null)
                } catch (th7: Throwable) {
                    if (th7 is ChannelException) {
                        val channelException7: ChannelException = th7
                        wrapped = listOf(channelException7.code, channelException7.text, channelException7.details)
                    } else {
                        wrapped = listOf(th7.javaClass.simpleName, th7.toString(), "Cause: " + th7.cause + ", Stacktrace: " + Log.getStackTraceString(th7))
                    }
                }
                reply.reply(wrapped)
                return
            }
            8 -> {
                val contextHolder9 = this.api
                val list4 = message as List<Any?>
                val str8 = list4[0] as String
                val str9 = list4[1] as String
                var wrapped: List<*>
                try {
                    // Element 0 is the language and element 1 the country; both must be non-null
                    // strings.
                    val locale = Locale(str8, str9)
                    contextHolder9.service.setLang(locale)
                    wrapped = listOf(null)
                } catch (th8: Throwable) {
                    if (th8 is ChannelException) {
                        val channelException8: ChannelException = th8
                        wrapped = listOf(channelException8.code, channelException8.text, channelException8.details)
                    } else {
                        wrapped = listOf(th8.javaClass.simpleName, th8.toString(), "Cause: " + th8.cause + ", Stacktrace: " + Log.getStackTraceString(th8))
                    }
                }
                reply.reply(wrapped)
                return
            }
            else -> {
                // Every type above 8 falls through to here, so an unexpected type still installs a
                // reader.
                val contextHolder10 = this.api
                var wrapped: List<*>
                try {
                    contextHolder10.service.setOpenStoriesReader(OpenStoriesReader())
                    wrapped = listOf(null)
                } catch (th9: Throwable) {
                    if (th9 is ChannelException) {
                        val channelException9: ChannelException = th9
                        wrapped = listOf(channelException9.code, channelException9.text, channelException9.details)
                    } else {
                        wrapped = listOf(th9.javaClass.simpleName, th9.toString(), "Cause: " + th9.cause + ", Stacktrace: " + Log.getStackTraceString(th9))
                    }
                }
                reply.reply(wrapped)
                return
            }
        }
    }
}
