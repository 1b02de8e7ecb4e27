/*
 * Wraps a millisecond stamp comparable with System.currentTimeMillis; elapsedNow returns the time
 * passed since it as a Duration.
 */
package com.yandex.pay.core.network.models.time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TimeMark(val value: Long) {

    fun elapsedNow(): Duration {
        return (System.currentTimeMillis() - value).toDuration(DurationUnit.MILLISECONDS)
    }
}
