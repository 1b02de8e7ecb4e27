/*
 * NetworkFacade's result, where responseBody is passed through unread and the holder must consume
 * and close it.
 */
package com.yandex.pay.core.network.common

import okhttp3.ResponseBody

internal data class NetworkResponse(
    val requestName: String,
    val requestId: String,
    val responseCode: Int,
    val isSuccessful: Boolean,
    val responseBody: ResponseBody?,
)
