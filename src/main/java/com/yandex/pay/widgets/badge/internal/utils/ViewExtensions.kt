/*
 * Converts a dp amount to whole pixels by the system display density, dropping any fraction.
 */
package com.yandex.pay.widgets.badge.internal.utils

import android.content.res.Resources
import android.util.TypedValue

internal val Number.dpToPx: Int get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
).toInt()
