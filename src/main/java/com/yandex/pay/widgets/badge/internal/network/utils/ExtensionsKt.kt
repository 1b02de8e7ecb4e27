@file:JvmName("ExtensionsKt")

package com.yandex.pay.widgets.badge.internal.network.utils

import unnamed.YN

/**
 * Returns the same receiver so calls can chain; an empty map adds nothing.
 */
internal fun YN.addQueryParameters(parameters: Map<String, String>): YN = apply {
    parameters.forEach { (key, value) ->
        b(key, value)
    }
}
