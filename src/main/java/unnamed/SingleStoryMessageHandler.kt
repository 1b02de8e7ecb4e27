/*
 * Serves both single-story calls with one handler class, with kind choosing the call.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel

/** Kind 0 serves IASSingleStoryHostApi.showOnce, 1 show: [storyId]; what is shown reaches Dart as callbacks. */
class SingleStoryMessageHandler(private val handler: GalveVoPluginHandler, private val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // The message must be a list whose first item is the story id; any other shape throws.
        val storyId = (message as List<Any?>)[0] as String
        // The in-app context is used when set, otherwise the application context.
        val context = handler.inAppContext?.context ?: handler.bindingHelper.binding.applicationContext
        // Only showOnce gets bindingHelper as an extra argument.
        if (kind == 0) handler.iasSingleStory.showOnce(context, storyId, handler.appearanceManager, handler.bindingHelper)
        else handler.iasSingleStory.show(context, storyId, handler.appearanceManager)
        // Replies [null] right after starting the show, without waiting for it; the outcomes come
        // through callbacks.
        reply.reply(listOf(null))
    }
}
