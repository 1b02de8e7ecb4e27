/*
 * When run, it sends an argument-less message on the method that kind picks, on the unsuffixed
 * channel.
 */
package unnamed

/** Tells Dart how a showOnce call ended: kind 0 already shown, 1 error, 2 shown (ShowStoryOnceCallbackFlutterApi). */
class ShowOnceTask(private val callback: PluginBinding, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // kind indexes this list, so a value outside 0..2 throws IndexOutOfBoundsException.
        val method = listOf("alreadyShown", "onError", "onShow")[kind]
        sendToDart(callback.binding.binaryMessenger, "ShowStoryOnceCallbackFlutterApi.$method", "", listOf())
        return Unit
    }
}
