/*
 * Declares the in-app message show calls and registers all three of its channels on a messenger.
 * Each channel is served by a PreloadMessageHandler that gets the method's index as its selector.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** Pigeon host API of the in-app messages: show one by event or id, preload them. */
interface InAppMessagesHostApi {
    fun showByEvent(value: String?, onlyIfLoaded: Boolean)

    fun showById(value: String, onlyIfLoaded: Boolean)

    companion object {
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, api: MessageApi?) {
            // The selector is the list index: 0 is showByEvent, 1 is showById and 2 is
            // preloadMessages. A null api sets null handlers, which stops the channels being
            // served.
            listOf("showByEvent", "showById", "preloadMessages").forEachIndexed { selector, method ->
                BasicMessageChannel(messenger, "dev.flutter.pigeon.galvevo_plugin.InAppMessagesHostApi.$method", GalvevoPigeonCodec)
                    .setMessageHandler(api?.let { PreloadMessageHandler(it, selector) })
            }
        }
    }
}
