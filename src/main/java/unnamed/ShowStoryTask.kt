/*
 * When run, it converts the shown story once, sends it to Dart and passes the same converted story
 * to the host.
 */
package unnamed

import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData

/** Sends the story the reader shows to Dart, then tells the host (the live case 7 of CallbackDispatcher). */
class ShowStoryTask(private val storyData: StoryData?, private val host: WidgetHost) : () -> Any {
    override fun invoke(): Any {
        // A null storyData throws here, before anything is sent.
        val story = ViewDispatcher.convert(storyData!!)
        sendToDart(host.callbacks.messenger, "IASCallBacksFlutterApi.onShowStory", host.callbacks.channelSuffix, listOf(story))
        // onShown runs after the send and gets the same converted object.
        host.onShown(story)
        return Unit
    }
}
