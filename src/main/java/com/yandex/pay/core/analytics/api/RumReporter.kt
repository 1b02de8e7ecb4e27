/*
 * A suspending event reporter that takes an optional uid and reports failure through Result.
 */
package com.yandex.pay.core.analytics.api

internal interface RumReporter {

    public fun setUid(uid: MetricaUid?)

    public suspend fun sendEvent(
        event: Event,
        baseParams: Map<String, String>,
    ): Result<Unit>
}
