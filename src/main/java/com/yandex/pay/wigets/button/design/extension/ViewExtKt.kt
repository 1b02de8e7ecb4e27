/*
 * Small helpers for loading themed drawables, converting between dp and px with the system display
 * metrics, and reading the night mode.
 */
package com.yandex.pay.wigets.button.design.extension

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.DrawableRes

internal fun Context.getCompatDrawable(@DrawableRes resId: Int): Drawable = resources.getDrawable(resId, theme)

/**
 * Turns pixels into dp by dividing by the density, so 90 at density 3 gives 30.
 */
internal fun Number.getDp(): Float = toFloat() / Resources.getSystem().displayMetrics.density

/**
 * The result is cut toward zero, so 10 dp at density 2.625 gives 26.25, which becomes 26.
 */
internal fun Number.getDpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

internal fun Resources.getNightModeFlags(): Int = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
/**
 * Only an explicit night mode counts; an undefined mode gives false.
 */
internal fun Resources.isDarkMode(): Boolean = getNightModeFlags() == Configuration.UI_MODE_NIGHT_YES
