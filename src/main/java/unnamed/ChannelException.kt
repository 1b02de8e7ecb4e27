/*
 * code and details sit beside the message so handlers can build the [code, message, details] error
 * reply, and text and description both return the message. ChannelUnavailableException puts the
 * channel's name in its message. The aliases let several call sites share this one type.
 */
package unnamed

/** The error of a pigeon call: its code, message and details go to Dart as the reply's error list. */
class ChannelException(errorCode: String, @JvmField val errorMessage: String?, errorDetails: Any?) : RuntimeException(errorMessage) {
    @JvmField val code = errorCode
    @JvmField val details = errorDetails
    val text get() = errorMessage
    val description get() = errorMessage
}

typealias ApiException = ChannelException
typealias ChannelError = ChannelException
typealias BannerApiError = ChannelException

/** A reply callback that can tell which channel it was waiting on. */
interface ErrorThrower {
    fun throwChannelError(): Any
}

class ChannelUnavailableException(channelName: String) :
    IllegalStateException("Unable to establish connection on channel: '$channelName'.")

/** The callback of a FlutterApi send whose caller waits for nothing (kind 0). */
class MessengerRef(@JvmField val kind: Int)

typealias ChannelOwner = MessengerRef
