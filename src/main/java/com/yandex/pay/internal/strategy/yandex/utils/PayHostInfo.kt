/*
 * Bundles a package's start Intent and name with its pay SDK version and priority number.
 */
package com.yandex.pay.internal.strategy.yandex.utils

import android.content.Intent

internal data class PayHostInfo(
    val packageStartIntent: Intent,
    val packageName: String,
    val paySdkVersion: Int,
    val priority: Int,
)
