/*
 * Read the host app's label and version name; any label-lookup failure yields null, and a null
 * version yields an empty string.
 */
package com.yandex.pay.core.utils.ext

import android.content.Context

internal inline fun Context.hostAppName(): String? = runCatching {
    packageManager.getApplicationInfo(packageName, 0).run {
        packageManager.getApplicationLabel(this).toString()
    }
}.getOrNull()

internal inline fun Context.hostAppVersion(): String =
    packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
