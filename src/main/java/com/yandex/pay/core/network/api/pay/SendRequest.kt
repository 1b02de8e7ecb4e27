/*
 * Sends a single request once, without polling, and decodes a successful body as Payload<Any?>.
 * The outcome is a Kotlin Result, returned as Any?, that holds either the decoded data or the
 * exception that was thrown.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails

internal class SendRequest(
    private val impl: YPayApiImpl
) {
    // Any failure is returned as a failed Result instead of being thrown.
    suspend operator fun invoke(request: Request): Any? = runCatching {
        val response = impl.networkFacade.executeRequest(request, impl.networkName)
        val responseBody = response.responseBody
            ?: throw NetworkException.EmptyBodyException(
                requestName = response.requestName,
                requestId = response.requestId
            )

        if (response.isSuccessful) {
            impl.serializer.decodeFromJson<Payload<Any?>>(responseBody.string()).data
        } else {
            // Error responses are decoded as YPayApiErrorDetails and thrown with the response
            // code, so they end up as a failed Result.
            val errorDetails = impl.serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(responseBody.string()).data
            throw NetworkException.YPayApiException(
                requestName = response.requestName,
                requestId = response.requestId,
                responseCode = response.responseCode,
                errorDetails = errorDetails
            )
        }
    }
}
