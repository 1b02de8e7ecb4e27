/*
 * Performs one network call for a transaction check and turns the response into either a decoded
 * CheckTrxResponseDto or a thrown NetworkException. PollingStarter passes this invoke to
 * startPolling as its polling request.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails

internal class PollingRequest(
    private val impl: YPayApiImpl,
    private val request: Request
) {
    suspend operator fun invoke(): CheckTrxResponseDto? {
        val response = impl.networkFacade.executeRequest(request, impl.networkName)
        // The body is checked before the status, so even a successful response with no body fails
        // with EmptyBodyException.
        val responseBody = response.responseBody
            ?: throw NetworkException.EmptyBodyException(
                requestName = response.requestName,
                requestId = response.requestId
            )

        return if (response.isSuccessful) {
            impl.serializer.decodeFromJson<Payload<CheckTrxResponseDto>>(responseBody.string()).data
        } else {
            // A failed response, for example a 404, is decoded as error details and thrown along
            // with that code, the request name and the request id.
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
