/*
 * Turns a Result into the list that pigeon replies carry: one item on success, three on error.
 */
package unnamed

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel

/** Answers a pigeon call when its result comes: [value] or [code, message, details]. */
class ReplyCallback(private val reply: BasicMessageChannel.Reply<Any?>, private val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val e = result.exceptionOrNull()
        reply.reply(
            when (e) {
                // Unit becomes null, so a call with no value replies [null], while a value such as
                // 5 replies [5].
                null -> listOf(result.getOrNull().takeIf { it != Unit })
                is ChannelException -> listOf(e.code, e.errorMessage, e.details)
                else -> listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
            }
        )
    }
}
