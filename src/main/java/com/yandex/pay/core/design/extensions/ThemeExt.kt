/*
 * Resolves a color attribute against a theme, following references, and returns the data of the
 * resulting TypedValue.
 */
package com.yandex.pay.core.design.extensions

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

internal fun Resources.Theme.resolveColor(@AttrRes color: Int): Int {
    return TypedValue().apply { resolveAttribute(color, this, true) }.data
}
