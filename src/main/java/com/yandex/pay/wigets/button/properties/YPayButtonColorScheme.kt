package com.yandex.pay.wigets.button.properties

/**
 * Applies the color scheme to the button.
 */
public enum class YPayButtonColorScheme {
    /**
     * Color scheme follows the system setting
     */
    SYSTEM,

    /**
     * Light color scheme
     */
    LIGHT,

    /**
     * Dark color scheme
     */
    DARK,
}
