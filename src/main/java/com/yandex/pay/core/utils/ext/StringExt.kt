/*
 * Small String helpers for inserting a character only when it is absent, and for mapping empty
 * strings to null.
 */
package com.yandex.pay.core.utils.ext

public fun String.appendSymbolIfNeed(symbol: Char, indexPosition: Int): String {
    // Example: "1234".appendSymbolIfNeed('-', 2) yields "12-34"; indexPosition must be below
    // length.
    return if (this[indexPosition] != symbol) {
        substring(0..indexPosition - 1) + symbol + substring(indexPosition..this.length - 1)
    } else {
        this
    }
}

public fun String?.nullIfEmpty(): String? =
    if (this != null && this.isNotEmpty()) this else null
