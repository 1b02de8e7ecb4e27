package com.yandex.pay.wigets.button.properties

/**
 * Defines the locale of the button.
 */
public enum class YPayButtonLocale {
    /**
     * Russian locale.
     */
    RU,

    /**
     * English locale.
     */
    EN,

    /**
     * Locale taken from the device's default locale.
     */
    SYSTEM,
}
