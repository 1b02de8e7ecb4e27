/*
 * Derives a child scope whose SupervisorJob is cancelled when this scope's job is.
 */
package com.yandex.pay.core.utils.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal fun CoroutineScope.subScope() = CoroutineScope(
    coroutineContext + SupervisorJob(coroutineContext[Job])
)
