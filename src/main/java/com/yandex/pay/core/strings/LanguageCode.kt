/*
 * Enumerates supported languages, each carrying its lowercase two-letter code string.
 */
package com.yandex.pay.core.strings

public enum class LanguageCode(public val code: String) {
    RU("ru"),
    EN("en")
}
