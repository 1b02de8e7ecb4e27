/*
 * report logs the code, message and details as a warning, printing null details as empty; fail
 * does exactly the same.
 */
package unnamed

import android.util.Log

/** Where a FlutterApi send whose caller waits for nothing reports Dart's error reply. */
object CoroutineUtils {
    @JvmStatic
    fun report(error: ChannelException) {
        Log.w("galvevo_plugin", "${error.code}: ${error.errorMessage} ${error.details ?: ""}")
    }

    @JvmStatic
    fun fail(error: ChannelException) = report(error)
}
