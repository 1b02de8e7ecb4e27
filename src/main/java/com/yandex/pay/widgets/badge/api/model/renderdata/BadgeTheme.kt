package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * Theme of the badge
 */
public enum class BadgeTheme {
    /**
     * Every badge render data type requires a theme; none sets a default.
     */
    LIGHT,
    DARK,
    SYSTEM,
}
