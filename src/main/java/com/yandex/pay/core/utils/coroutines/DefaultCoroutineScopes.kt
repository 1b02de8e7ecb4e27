/*
 * Builds coroutine scopes on injected dispatchers; each SupervisorJob keeps one failing child from
 * cancelling its siblings.
 */
package com.yandex.pay.core.utils.coroutines

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

internal class DefaultCoroutineScopes(private val dispatchers: CoroutineDispatchers) : CoroutineScopes {
    /**
     * Each read creates a fresh scope and job, so cancelling one obtained scope does not affect
     * later reads.
     */
    override val appScope: CoroutineScope
        get() = CoroutineScope(
            dispatchers.default + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
                Log.e("appScope", "exception: $throwable")
            }
        )

    override val mainScope: CoroutineScope
        get() = CoroutineScope(
            dispatchers.mainImmediate + SupervisorJob()
        )
}
