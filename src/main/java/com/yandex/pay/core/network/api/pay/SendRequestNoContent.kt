/*
 * Sends a request whose success body is ignored. A successful status yields a successful Result
 * holding Unit, while an error status has its body decoded into a YPayApiException that is wrapped
 * in a failed Result.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails

internal class SendRequestNoContent(
    private val impl: YPayApiImpl
) {
    // The body is only read for error details; any failure is returned as a failed Result.
    suspend operator fun invoke(request: Request): Any? = runCatching {
        val response = impl.networkFacade.executeRequest(request, impl.networkName)
        if (!response.isSuccessful) {

            // The body is required only on failure, so an error response with no body fails with
            // EmptyBodyException instead.
            val responseBody = response.responseBody
                ?: throw NetworkException.EmptyBodyException(
                    requestName = response.requestName,
                    requestId = response.requestId
                )

            // For example, a 500 response with an error payload yields a failed Result holding a
            // YPayApiException with responseCode 500.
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
