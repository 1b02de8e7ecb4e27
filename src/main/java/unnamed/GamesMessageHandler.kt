/*
 * Serves one Flutter BasicMessageChannel per instance, choosing the games call from the operation
 * number fixed at construction. 0 opens a game, 1 closes games, and any other value preloads them.
 * Each branch sends a one-element list holding null when the call succeeds. When the call throws,
 * the branch sends a three-element error list instead.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel

class GamesMessageHandler(
    val plugin: GamesPlugin,
    val operation: Int
): BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Every Throwable from the games call is caught and turned into the reply list, so the call's
     * failures reach the Dart side instead of escaping this method.
     */
    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        when (operation) {
            0 -> {
                var wrapped: List<Any?>
                // Expects the message to be a list whose first element is the String game id.
                val args = message as List<Any?>
                val gameIdArg = args[0] as String
                try {
                    // Prefers the context held by the activity holder and falls back to the
                    // application context when that is null.
                    plugin.games.open(
                        plugin.activityHolder.context ?: plugin.context.applicationContext,
                        gameIdArg
                    )
                    // A single null element marks success with no return value.
                    wrapped = listOf(null)
                } catch (throwable: Throwable) {
                    // An ApiException passes its own code, message and details straight through as
                    // the three error fields.
                    wrapped = if (throwable is ApiException) {
                        listOf(
                            throwable.code,
                            throwable.message,
                            throwable.details,
                        )
                    } else {
                        // For any other throwable, the class simple name stands in as the code.
                        // For example, an IllegalStateException yields "IllegalStateException"
                        // first, then its toString, then the cause and full stack trace text.
                        listOf(
                            throwable::class.java.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${throwable.stackTraceToString()}",
                        )
                    }
                }
                reply.reply(wrapped)
            }
            1 -> {
                var wrapped: List<Any?>
                try {
                    plugin.games.close()
                    wrapped = listOf(null)
                } catch (throwable: Throwable) {
                    wrapped = if (throwable is ApiException) {
                        listOf(
                            throwable.code,
                            throwable.message,
                            throwable.details,
                        )
                    } else {
                        listOf(
                            throwable::class.java.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${throwable.stackTraceToString()}",
                        )
                    }
                }
                reply.reply(wrapped)
            }
            else -> {
                // Reached for any operation other than 0 or 1, such as 2 or -1, so every unknown
                // operation number preloads games.
                var wrapped: List<Any?>
                try {
                    plugin.games.preloadGames()
                    wrapped = listOf(null)
                } catch (throwable: Throwable) {
                    wrapped = if (throwable is ApiException) {
                        listOf(
                            throwable.code,
                            throwable.message,
                            throwable.details,
                        )
                    } else {
                        listOf(
                            throwable::class.java.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${throwable.stackTraceToString()}",
                        )
                    }
                }
                reply.reply(wrapped)
            }
        }
    }

}
