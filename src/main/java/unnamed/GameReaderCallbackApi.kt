/*
 * Sends game arguments to Dart on a BasicMessageChannel whose name is built from the method and
 * the optional suffix. Dart's answer is handed to a ChannelReplyHandler together with the caller's
 * MessengerRef.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** FlutterApi GameReaderCallbackFlutterApi: a game started, finished or closed. */
class GameReaderCallbackApi @JvmOverloads constructor(@JvmField val messenger: BinaryMessenger, @JvmField val channelSuffix: String = "") {
    /** A game finished. */
    fun dispatch(args: GameReaderArgs, callback: MessengerRef) {
        val name = channelName("GameReaderCallbackFlutterApi.finishGame", channelSuffix)
        // The arguments are wrapped in a one-item list, and the channel name is passed on with the
        // reply handler.
        BasicMessageChannel<Any?>(messenger, name, GalvevoPigeonCodec).send(listOf(args), ChannelReplyHandler(callback, name, 16))
    }

    companion object {
        /**
         * The lazy value yields the same GalvevoPigeonCodec object that the channels are built
         * with.
         */
        @JvmField val codec = lazy { GalvevoPigeonCodec }
    }
}
