/*
 * Maps MIME types to OkHttp MediaType, and asMediaType parses value again on each call.
 */
package com.yandex.pay.core.network.common

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

internal enum class MimeType(val value: String) {
    APPLICATION_JSON("application/json");

    fun asMediaType(): MediaType = value.toMediaType()
}
