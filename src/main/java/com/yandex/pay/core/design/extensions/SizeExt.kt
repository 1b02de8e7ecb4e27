/*
 * Converts dp values to pixels using the system display density, which is read once into metrics.
 */
package com.yandex.pay.core.design.extensions

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

private val metrics: DisplayMetrics = Resources.getSystem().displayMetrics

internal fun dp(value: Int): Int {
    // Rounds to the nearest pixel; for example, 3 dp at density 2.625 gives 7.875, which becomes 8
    // px.
    return (value * metrics.density).roundToInt()
}

internal fun dpF(value: Int): Float {
    return value * metrics.density
}
