/*
 * Turns a Flutter channel reply into a failure: a list of two or more entries becomes an
 * ApiException built from its code, message and details, and any non-list reply becomes a
 * channel-error exception naming the channel.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel

class ChannelErrorReply(messenger: MessengerRef, private val channelName: String, private val kind: Int) : BasicMessageChannel.Reply<Any> {
    override fun reply(reply: Any?) {
        if (reply is List<*>) {
            // Lists with zero or one entry raise no failure.
            if (reply.size > 1) {
                CoroutineUtils.fail(
                    ApiException(
                        reply[0] as String,
                        reply[1] as String,
                        reply[2] as String?
                    )
                )
            }
        } else {
            CoroutineUtils.fail(
                ApiException(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    ""
                )
            )
        }
    }
}
