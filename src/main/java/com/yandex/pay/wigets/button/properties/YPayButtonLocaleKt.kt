/*
 * Maps a button locale to a language code. RU and EN use fixed codes, and SYSTEM reads the default
 * locale's language on each call.
 */
package com.yandex.pay.wigets.button.properties

import java.util.Locale

internal fun YPayButtonLocale.getCode() = when (this) {
    YPayButtonLocale.RU -> RU_LANGUAGE_CODE
    YPayButtonLocale.EN -> EN_LANGUAGE_CODE
    YPayButtonLocale.SYSTEM -> Locale.getDefault().language
}

private const val RU_LANGUAGE_CODE = "ru"
private const val EN_LANGUAGE_CODE = "en"
