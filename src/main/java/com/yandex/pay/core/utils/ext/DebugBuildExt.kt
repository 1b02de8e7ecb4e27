/*
 * Runs the given block only when BuildConfig marks a debug build.
 */
package com.yandex.pay.core.utils.ext

import com.yandex.pay.core.utils.BuildConfig

internal fun debugBuildOnly(debug: () -> Unit) {
    if (BuildConfig.DEBUG) {
        debug.invoke()
    }
}
