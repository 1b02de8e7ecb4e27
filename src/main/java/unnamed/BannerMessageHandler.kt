/*
 * Routes Flutter channel messages to a BannerCarouselHolder by the handler type fixed at
 * construction: type 0 passes the first list argument to updateBannerId, and any other type calls
 * loadBanner. Each reply is a list holding a single null on success or three error fields.
 */
package unnamed

import android.util.Log

import io.flutter.plugin.common.BasicMessageChannel

class BannerMessageHandler(
    val handler: BannerCarouselApi,
    val handlerType: Int
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (handlerType) {
            0 -> {
                // The message must be a list whose first element is a String; otherwise the cast
                // throws outside the try, and no reply is sent.
                val args = message as List<Any?>
                val bannerUnitId = args[0] as String
                val wrapped: List<Any?> = try {
                    (handler as BannerCarouselHolder).updateBannerId(bannerUnitId)
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is BannerApiError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        // Any other throwable becomes its simple class name, its string form, and
                        // its cause plus stack trace text.
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.reply(wrapped)
            }
            else -> {
                val wrapped: List<Any?> = try {
                    (handler as BannerCarouselHolder).loadBanner()
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is BannerApiError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                reply.reply(wrapped)
            }
        }
    }
}
