/*
 * Sealed family of IOException subclasses describing why a named request failed. Each subclass
 * builds its message from the request name and its own extras. It also exposes details, requestId
 * or code through the shared holder interfaces, so callers can read those fields without matching
 * on the exact subtype. Because they extend IOException, they can be thrown from OkHttp
 * interceptors and calls.
 */
package com.yandex.pay.core.network.exceptions

import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import java.io.IOException

/**
 * The private constructor means only the subclasses nested here can extend this type.
 */
internal sealed class NetworkException private constructor(message: String) : IOException(message) {

    class MissingNetworkException(
        requestName: String,
        details: String = "Request missing network"
    ) :
        NetworkException(
        "Request $requestName could not be executed due to the missing network",
    ), NetworkCommonHolder {
        override val details: String = details
    }

    class OkHttpCommonException(
        requestName: String,
        message: String?,
        details: String = "Request failed"
    ) :
        NetworkException(
        "Request $requestName could not be executed due to the exception in okHttp flow, message: $message",
    ), NetworkCommonHolder {
        override val details: String = details
    }

    /**
     * The requestId is part of the message and is also readable through NetworkRequestIdHolder.
     */
    class EmptyBodyException(
        requestName: String,
        override val requestId: String,
        details: String = "Empty response body"
    ) :
        NetworkException(
        "Empty response body for requestName: $requestName, requestId: $requestId",
    ), NetworkCommonHolder, NetworkRequestIdHolder {
        override val details: String = details
    }

    /**
     * Unlike the subclasses above, this one carries no details string, only the HTTP code and
     * request id.
     */
    class BadCodeException(
        requestName: String,
        override val requestId: String,
        override val code: Int
    ) :
        NetworkException(
        "Server responded with code $code for requestName: $requestName, requestId: $requestId",
    ), NetworkCodeHolder, NetworkRequestIdHolder

    /**
     * The error details are an object, not a string; only its message is copied into the exception
     * message.
     */
    class YPayApiException(
        requestName: String,
        override val requestId: String,
        override val code: Int,
        val details: YPayApiErrorDetails
    ) :
        NetworkException(
        "Server responded with code $code for requestName: $requestName, requestId: $requestId, message: ${details.message}",
    ), NetworkCodeHolder, NetworkRequestIdHolder
}
