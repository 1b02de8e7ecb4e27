/*
 * Wraps the base URL string that NetworkExecutor parses and extends with request paths.
 */
package com.yandex.pay.widgets.common.network.api

import androidx.annotation.Keep

@Keep
data class NetworkUrl(
    val value: String
)
