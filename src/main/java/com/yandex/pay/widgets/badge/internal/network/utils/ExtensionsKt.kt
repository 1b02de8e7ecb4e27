/*
 * Adds each entry of a map to an OkHttp URL builder as a query parameter and returns the same
 * builder so calls can be chained.
 */
@file:JvmName("ExtensionsKt")

package com.yandex.pay.widgets.badge.internal.network.utils

import okhttp3.HttpUrl

internal fun HttpUrl.Builder.addQueryParameters(parameters: Map<String, String>): HttpUrl.Builder = apply {
    parameters.forEach { (key, value) ->
        addQueryParameter(key, value)
    }
}
