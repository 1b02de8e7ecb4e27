package com.yandex.pay.button

import com.yandex.pay.YPayButtonColorScheme

/**
 * Converter of button color scheme to button widget color scheme.
 *
 * @return Instance of the button widget color scheme.
 */
public fun YPayButtonColorScheme.toWidgetButtonColorScheme(): com.yandex.pay.wigets.button.properties.YPayButtonColorScheme {
    // Exhaustive when: adding a color scheme constant breaks compilation until it is mapped here.
    return when (this) {
        YPayButtonColorScheme.SYSTEM -> com.yandex.pay.wigets.button.properties.YPayButtonColorScheme.SYSTEM
        YPayButtonColorScheme.LIGHT -> com.yandex.pay.wigets.button.properties.YPayButtonColorScheme.LIGHT
        YPayButtonColorScheme.DARK -> com.yandex.pay.wigets.button.properties.YPayButtonColorScheme.DARK
    }
}
