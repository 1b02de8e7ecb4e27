package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * Defines the available color schemes for the Yandex Pay UI.
 */
@PublicApi
public enum class YPayThemeColorScheme {
    /**
     * Automatically adapts to the device system theme.
     */
    SYSTEM,

    /**
     * Enforces the use of a light color scheme.
     */
    LIGHT,

    /**
     * Enforces the use of a dark color scheme.
     */
    DARK
}
