/*
 * Follows the same call-and-decode path as PollingRequest, but invoke is declared to return
 * Nothing, so it can only finish by throwing. PollingStarterBody hands it to startPolling as the
 * polling request.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails

internal class PollingRequestBody(
    private val impl: YPayApiImpl,
    private val request: Request
) {
    // The success payload type is not fixed here, so a successful response cannot yield a value.
    suspend operator fun invoke(): Nothing {
        val response = impl.networkFacade.executeRequest(request, impl.networkName)
        val responseBody = response.responseBody
            ?: throw NetworkException.EmptyBodyException(
                requestName = response.requestName,
                requestId = response.requestId
            )

        if (response.isSuccessful) {
            impl.serializer.decodeFromJson<Payload<Nothing>>(responseBody.string()).data
        } else {
            // Responses that are not successful carry YPayApiErrorDetails, which are attached to
            // the thrown YPayApiException together with the response code.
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
