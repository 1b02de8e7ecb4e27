/*
 * Reads a context's primary locale and resolves string resources in a language other than the
 * current one.
 */
package com.yandex.pay.core.design.extensions

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import com.yandex.pay.core.strings.LanguageCode
import java.util.Locale

public inline val Context.currentLocale: Locale
    get() = resources.configuration.locales.get(0)

internal fun Context.getStringWithLocale(languageCode: LanguageCode, @StringRes stringRes: Int): String {
    // The configuration is copied so the context's own resources are left untouched; the string is
    // then loaded from a context created for the requested language.
    val configuration = Configuration(resources.configuration).apply { setLocale(Locale(languageCode.code)) }
    return createConfigurationContext(configuration).getString(stringRes)
}
