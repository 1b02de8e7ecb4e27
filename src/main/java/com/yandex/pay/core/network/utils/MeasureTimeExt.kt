/*
 * Runs a block and returns its result with the time elapsed since a wall-clock mark taken just
 * before it.
 */
package com.yandex.pay.core.network.utils

import com.yandex.pay.core.network.models.time.TimeMark
import kotlin.time.TimedValue

internal fun markNow(): TimeMark = TimeMark(System.currentTimeMillis())

internal inline fun <T> measureTimedValue(block: () -> T): TimedValue<T> {
    val mark = markNow()
    val value = block()
    return TimedValue(value, mark.elapsedNow())
}
