/*
 * Delivers one boolean to a MethodChannel result when run, so it can be posted to the UI thread as
 * a Runnable.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

/** Answers socket_info with whether the push socket connected (run on the UI thread). */
class ResultReporter(private val connected: Boolean, private val reply: MethodChannel.Result) : Runnable {
    override fun run() = reply.success(connected)
}
