/*
 * Picks localized text for the default locale and parses numbers without throwing.
 */
package com.yandex.pay.widgets.info.internal.domain.utils

import com.yandex.pay.widgets.info.internal.network.requests.model.LocalizedText
import java.math.BigDecimal
import java.util.Locale

internal fun LocalizedText.resolve(): String {
    val appLanguageCode = Locale.getDefault().language
    // Any other language, such as "de", falls back to English.
    return when (appLanguageCode) {
        LanguageCode.RU.code -> ru
        LanguageCode.EN.code -> en
        else -> en
    }
}

/**
 * Unparsable input such as "abc" yields zero instead of null.
 */
internal fun String.toBigDecimalOrZero(): BigDecimal = toBigDecimalOrNull() ?: BigDecimal.ZERO
