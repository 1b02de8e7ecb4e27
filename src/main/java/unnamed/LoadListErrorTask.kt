package unnamed

/** Sends a stories list's load error to Dart (the live case 2 of CallbackDispatcher). */
class LoadListErrorTask(private val callback: FlutterErrorCallback, private val feed: String) : () -> Any {
    /**
     * When run, it sends the feed to Dart as a load error on the error callback's messenger and
     * suffix.
     */
    override fun invoke(): Any {
        val api = callback.messenger
        sendToDart(api.messenger, "ErrorCallbackFlutterApi.loadListError", api.channelSuffix, listOf(feed))
        // Returns Unit because the task type is () -> Any.
        return Unit
    }
}
