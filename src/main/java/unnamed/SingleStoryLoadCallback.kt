/*
 * Sends single-story load results to Dart on unsuffixed channels. A success carries the converted
 * story, and an error carries the story id and reason as a two-item list.
 */
package unnamed

import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData
import com.galvevo.sdk.stories.outercallbacks.common.single.SingleLoadCallback
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

/** Tells Dart whether a single story loaded (SingleLoadCallbackFlutterApi). */
class SingleStoryLoadCallback(private val binding: FlutterPluginBinding) : SingleLoadCallback {
    override fun singleLoadSuccess(storyData: StoryData) =
        sendToDart(binding.binaryMessenger, "SingleLoadCallbackFlutterApi.singleLoadSuccess", "", listOf(ViewDispatcher.convert(storyData)))

    /**
     * Nothing is converted on error; the SDK's strings are sent as they are.
     */
    override fun singleLoadError(storyId: String, reason: String) =
        sendToDart(binding.binaryMessenger, "SingleLoadCallbackFlutterApi.singleLoadError", "", listOf(storyId, reason))
}
