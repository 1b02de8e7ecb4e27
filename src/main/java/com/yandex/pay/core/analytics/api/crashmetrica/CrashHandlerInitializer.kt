/*
 * Installs one CrashHandler as the default uncaught-exception handler and chains it to whichever
 * handler was set before.
 */
package com.yandex.pay.core.analytics.api.crashmetrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.di.scopes.SdkScope

@SdkScope
@PublishedApi
internal open class CrashHandlerInitializer(
    private val metricaReporter: MetricaReporter
) {
    @Volatile
    private var isInitialized: Boolean = false

    fun init() {
        synchronized(this) {
            // Because the check runs under the lock, repeat or concurrent calls do nothing.
            if (isInitialized) return@synchronized

            val previousHandler: Thread.UncaughtExceptionHandler? =
                Thread.getDefaultUncaughtExceptionHandler()

            // Do not wrap an already installed crash handler again
            if (previousHandler !is CrashHandler) {
                val handler = CrashHandler(previousHandler, metricaReporter)
                Thread.setDefaultUncaughtExceptionHandler(handler)
            }
            // Set even when a CrashHandler was already installed, so later calls skip the check.
            isInitialized = true
        }
    }
}
