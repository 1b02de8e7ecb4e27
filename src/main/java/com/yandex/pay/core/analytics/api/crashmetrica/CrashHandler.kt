/*
 * Acts as the process-wide uncaught-exception handler: it walks the throwable's cause chain and
 * reports the crash through metricaReporter only when some throwable in that chain has an SDK
 * frame and did not come from a merchant block run through MerchantCallback. The previous handler
 * is then called from a finally block, whatever happens here. If checking or reporting throws,
 * that failure is sent as an error carrying the original stack trace, and the original crash is
 * reported anyway.
 */
package com.yandex.pay.core.analytics.api.crashmetrica

import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.errors.RtmError

@PublishedApi
internal class CrashHandler(
    private val nextHandler: Thread.UncaughtExceptionHandler?,
    private val metricaReporter: MetricaReporter
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            @Suppress("TooGenericExceptionCaught")
            try {
                if (throwable.isCausedBySDK()) {
                    metricaReporter.sendUnhandledException(throwable)
                }
            } catch (e: Exception) {
                reportErrorWhileProcessing(e, throwable)
            }
        } finally {
            nextHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Stops at the first throwable in the cause chain that counts as an SDK crash. For example, a
     * wrapper with no SDK frames whose cause was thrown from an SDK class still returns true.
     */
    private fun Throwable?.isCausedBySDK(): Boolean {
        var ex: Throwable? = this
        while (ex != null) {
            if (ex.occurredInSDK() && !ex.occurredInCallback()) return true
            val cause: Throwable? = ex.cause

            // This is against some recursive declarations
            if (cause == ex) break

            ex = cause
        }
        return false
    }

    private fun reportErrorWhileProcessing(
        exception: Throwable,
        originalUncaughtException: Throwable
    ) {
        // If something went wrong, let's just send the error
        metricaReporter.sendError(
            RtmError.Exception(exception, "Failed to process an uncaught exception"),
            mapOf(
                "uncaught_exception_stacktrace" to originalUncaughtException.stackTrace.joinToString(
                    separator = "\n",
                    transform = { it.toString() }
                )
            )
        )
        // Runs after the processing failure has been reported; if this throws too, the exception
        // leaves uncaughtException, but the finally block still hands the crash on.
        metricaReporter.sendUnhandledException(originalUncaughtException)
    }

    /**
     * Counts as a callback crash only when the top frame is outside the SDK and the first run of
     * consecutive SDK frames contains MerchantCallback. For example, merchant frames followed by
     * MerchantCallback.<init> and then an SDK caller give true. An empty stack trace gives false.
     */
    private fun Throwable.occurredInCallback(): Boolean {
        val firstStackEntry = if (stackTrace.isNotEmpty()) stackTrace[0] else null
        if (firstStackEntry?.isClassOfSDK() == false) {
            val sdkFrames = findFirstGroupOfSDKClasses()
            for (frame in sdkFrames) {
                if (frame.isMerchantCallbackClass()) return true
            }
        }
        return false
    }

    private fun StackTraceElement.isClassOfSDK(): Boolean {
        return className.startsWith(SDK_PACKAGE_PREFIX)
    }

    private fun Throwable.occurredInSDK(): Boolean {
        for (element in stackTrace) {
            if (element.isClassOfSDK()) return true
        }
        return false
    }

    /**
     * Skips the leading non-SDK frames, then collects frames until the first non-SDK frame or the
     * end of the trace. Returns an empty list when no frame is in the SDK.
     */
    private fun Throwable.findFirstGroupOfSDKClasses(): List<StackTraceElement> {
        var i = 0
        while (i < stackTrace.size) {
            if (!stackTrace[i].isClassOfSDK()) {
                i++
                continue
            }

            return buildList {
                do {
                    add(stackTrace[i++])
                    if (i >= stackTrace.size) break
                } while (stackTrace[i].isClassOfSDK())
            }
        }

        return emptyList()
    }

    private fun StackTraceElement.isMerchantCallbackClass(): Boolean {
        return className == MERCHANT_CALLBACK_CLASS_NAME
    }

    private companion object {
        /**
         * The trailing dot limits matches to whole package segments, so a class in a package that
         * only starts with the same letters does not match.
         */
        const val SDK_PACKAGE_PREFIX = "com.yandex.pay."

        /**
         * This is an exact string comparison, so renaming or moving MerchantCallback without
         * changing this value stops callback crashes from being excluded.
         */
        const val MERCHANT_CALLBACK_CLASS_NAME =
            "com.yandex.pay.core.analytics.api.crashmetrica.MerchantCallback"
    }
}
