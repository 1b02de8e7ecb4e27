/*
 * Lists the operation states and maps their lowercase text forms onto them.
 */
package com.yandex.pay.core.network.models.operation

internal enum class OperationStatus {
    PENDING,
    FINISHED,
    FAILED,
    SKIPPED,
    ;

    internal companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, such as "Pending", returns
         * null.
         */
        internal fun from(s: String): OperationStatus? = when (s) {
            "pending" -> PENDING
            "finished" -> FINISHED
            "failed" -> FAILED
            "skipped" -> SKIPPED
            else -> null
        }
    }
}
