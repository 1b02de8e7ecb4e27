/*
 * Pairs each scheme constant with its lowercase scheme string in value.
 */
package com.yandex.pay.core.network.common

internal enum class NetworkScheme(val value: String) {

    SCHEME_HTTPS("https"),
    SCHEME_NATIVE("native")
}
