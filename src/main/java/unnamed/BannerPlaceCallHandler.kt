/*
 * kind is the EventType's position. The handler reads the place id, dispatches the matching event,
 * and replies with a single null.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel

/** Serves one BannerPlaceManagerHostApi method: hands the command for the place to the carousels listening for it. */
class BannerPlaceCallHandler(private val api: BannerPlaceHostApi, private val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val args = message as List<Any?>
        val placeId = args[0] as String
        val event = EventType.values()[kind]
        // The index goes through Number because a Dart integer may decode as Int or Long; for
        // example, 2 becomes 2L.
        api.dispatch(event, if (event == EventType.SHOW_BY_INDEX) CarouselIndexEvent(placeId, (args[1] as Number).toLong()) else placeId)
        reply.reply(listOf(null))
    }
}
