/*
 * Sealed set of request failures: an empty body, a non-success status code, or an OkHttp execution
 * error. Each carries the request name in its message.
 */
package com.yandex.pay.widgets.common.network.exceptions

sealed class NetworkException(message: String) : Throwable(message) {

    data class EmptyBodyException(
        val requestName: String
    ) : NetworkException("Server responded with empty body for request: $requestName")

    data class BadCodeException(
        val requestName: String,
        val code: Int
    ) : NetworkException("Server responded with code $code for request: $requestName")

    data class OkHttpCommonException(
        val requestName: String,
        val errorMessage: String?
    ) : NetworkException("Could not execute request: $requestName, message: $errorMessage")
}
