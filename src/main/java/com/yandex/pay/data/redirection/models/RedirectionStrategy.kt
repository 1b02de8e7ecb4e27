/*
 * Lists redirection strategies and maps raw strings onto them by exact name.
 */
package com.yandex.pay.data.redirection.models

internal enum class RedirectionStrategy {

    NATIVE,

    AM,

    UNKNOWN,

    ;

    companion object {
        fun fromString(rawStrategy: String): RedirectionStrategy {
            // The match is case-sensitive, so "native" in lower case gives UNKNOWN, as does any
            // unmatched value.
            return entries.firstOrNull { it.name == rawStrategy } ?: UNKNOWN
        }
    }
}
