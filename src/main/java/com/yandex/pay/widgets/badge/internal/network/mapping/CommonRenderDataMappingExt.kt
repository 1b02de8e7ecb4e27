/*
 * Converts public badge align and theme values into network model values. Alignment maps name for
 * name, while the theme may depend on the device's current night mode, read from the passed
 * Context.
 */
package com.yandex.pay.widgets.badge.internal.network.mapping

import android.content.Context
import android.content.res.Configuration

import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeAlign as ApiBadgeAlign
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeTheme as ApiBadgeTheme
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.BadgeAlign
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.BadgeTheme

internal fun ApiBadgeAlign.toNetworkBadgeAlign(): BadgeAlign {
    return when (this) {
        ApiBadgeAlign.CENTER -> BadgeAlign.CENTER
        ApiBadgeAlign.LEFT -> BadgeAlign.LEFT
        ApiBadgeAlign.RIGHT -> BadgeAlign.RIGHT
    }
}

internal fun ApiBadgeTheme.toNetworkBadgeTheme(context: Context): BadgeTheme {
    return when (this) {
        ApiBadgeTheme.LIGHT -> BadgeTheme.LIGHT
        ApiBadgeTheme.DARK -> BadgeTheme.DARK
        // SYSTEM resolves at call time. If uiMode masked with UI_MODE_NIGHT_MASK equals
        // UI_MODE_NIGHT_YES, the result is DARK; NIGHT_NO or NIGHT_UNDEFINED gives LIGHT. The
        // result can therefore differ after a configuration change.
        ApiBadgeTheme.SYSTEM -> {
            val nightModeFlags =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (nightModeFlags) {
                Configuration.UI_MODE_NIGHT_YES -> BadgeTheme.DARK
                else -> BadgeTheme.LIGHT
            }
        }
    }
}
