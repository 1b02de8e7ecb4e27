/*
 * Sends the chosen message with no arguments on the api's suffixed channel and returns Unit. A
 * code outside 0 to 3 throws IndexOutOfBoundsException.
 */
package unnamed

/** Sends one of the SDK's errors without details to Dart: code 0 cache, 1 session, 2 empty link, 3 no connection. */
class ErrorAction(private val callback: FlutterErrorCallback, private val code: Int) : () -> Any {
    override fun invoke(): Any {
        val api = callback.messenger
        val method = listOf("cacheError", "sessionError", "emptyLinkError", "noConnection")[code]
        sendToDart(api.messenger, "ErrorCallbackFlutterApi.$method", api.channelSuffix, listOf())
        return Unit
    }
}
