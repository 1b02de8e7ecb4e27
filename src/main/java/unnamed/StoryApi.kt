/*
 * Declares the three stories-list calls that Dart can make, and wires them to pigeon message
 * channels. setUp registers one BasicMessageChannel for each method name. Each channel name
 * carries the given suffix, so several lists can be served side by side. Each handler is an
 * ApiMessageHandler built with the method's position in the list, and a null api clears the
 * handler on every channel.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/**
 * Pigeon host API GalveVoAPIListHostApi of one stories list, on channels with the list's unique id as suffix:
 * setValue(feed, listId) loads the feed, sendData(storyId) opens a story, sendStoryData(storyId, feed) scrolls to it,
 * then showFavoriteItem, updateVisiblePreviews and removeSubscriber (served by StoryApiImpl directly).
 */
interface StoryApi {
    fun setValue(key: String, value: String)

    fun sendData(data: String)

    fun sendStoryData(storyId: Long, data: String)

    companion object {
        @JvmStatic
        fun setUp(messenger: BinaryMessenger, api: StoryApi?, suffix: String) {
            // ApiMessageHandler receives each name's index in this list, so reordering or
            // inserting names changes the index that each channel passes on.
            listOf("setValue", "sendData", "sendStoryData", "showFavoriteItem", "updateVisiblePreviews", "removeSubscriber")
                .forEachIndexed { index, method ->
                    BasicMessageChannel(messenger, channelName("GalveVoAPIListHostApi.$method", suffix), GalvevoPigeonCodec)
                        .setMessageHandler(api?.let { ApiMessageHandler(it, index) })
                }
        }
    }
}
