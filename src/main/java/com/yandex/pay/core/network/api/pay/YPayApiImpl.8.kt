package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.UserSettingsResponseDto
import com.yandex.pay.core.network.request.cardbinding.SyncUserCardRequest
import com.yandex.pay.core.network.request.paytoken.ValidatePaymentSheetRequest
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.network.request.transaction.StartTransactionRequest
import com.yandex.pay.core.network.request.user.UpdateUserContactRequest
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.Serializer

/**
 * Each call returns a Result: network, empty-body, decoding and API errors are captured inside
 * runCatching and are not thrown to the caller.
 */
internal class YPayApiImpl internal constructor(
    private val networkFacade: NetworkFacade,
    private val serializer: Serializer,
    private val networkName: NetworkName,
) : YPayApi {

    override suspend fun setUserSettings(
        request: SetUserSettingsRequest
    ) = executeRequest(request) {
        runCatching {
            val response = networkFacade.executeRequest(it, networkName)
            // A missing body fails the call with EmptyBodyException even when the status is
            // successful, because both branches need a body to decode.
            val responseBody = response.responseBody
                ?: throw NetworkException.EmptyBodyException(response.requestName, response.requestId)

            if (response.isSuccessful) {
                val payload: Payload<UserSettingsResponseDto> =
                    serializer.decodeFromJson(responseBody.asString())

                // Only the data field of the envelope is returned; the rest of the payload is
                // dropped.
                payload.data
            } else {
                // Error responses carry their details in the same Payload envelope, so the body is
                // decoded as YPayApiErrorDetails and rethrown as YPayApiException with the status
                // code.
                val payload: Payload<YPayApiErrorDetails> =
                    serializer.decodeFromJson(responseBody.asString())

                throw NetworkException.YPayApiException(
                    response.requestName,
                    response.requestId,
                    response.responseCode,
                    payload.data,
                )
            }
        }
    }

    override suspend fun startTransaction(
        checkoutOrderId: String,
        requestDto: StartTrxRequestDto,
    ): Result<StartTrxResponseDto> {
        // The order id is passed to the request separately from the DTO, so the same DTO can be
        // used for any checkout order.
        val request = StartTransactionRequest(checkoutOrderId, requestDto)
        return executeRequest(request) {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                // The flow below matches setUserSettings and updateContact; a change to one
                // usually belongs in all three.
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(response.requestName, response.requestId)

                if (response.isSuccessful) {
                    val payload: Payload<StartTrxResponseDto> =
                        serializer.decodeFromJson(responseBody.asString())

                    payload.data
                } else {
                    val payload: Payload<YPayApiErrorDetails> =
                        serializer.decodeFromJson(responseBody.asString())

                    throw NetworkException.YPayApiException(
                        response.requestName,
                        response.requestId,
                        response.responseCode,
                        payload.data,
                    )
                }
            }
        }
    }

    override suspend fun syncCard(requestData: SyncUserCardRequestDto): Result<Unit> {
        val request = SyncUserCardRequest(requestData)
        // The card sync is given three attempts in total, counted down through attemptsLeft.
        return syncCardWithAttempts(request, attemptsLeft = 3)
    }

    override suspend fun updateContact(
        request: UpdateUserContactRequest
    ) = executeRequest(request) {
        runCatching {
            val response = networkFacade.executeRequest(it, networkName)
            val responseBody = response.responseBody
                ?: throw NetworkException.EmptyBodyException(response.requestName, response.requestId)

            if (response.isSuccessful) {
                val payload: Payload<ContactsUpdateResponseDto> =
                    serializer.decodeFromJson(responseBody.asString())

                payload.data
            } else {
                val payload: Payload<YPayApiErrorDetails> =
                    serializer.decodeFromJson(responseBody.asString())

                throw NetworkException.YPayApiException(
                    response.requestName,
                    response.requestId,
                    response.responseCode,
                    payload.data,
                )
            }
        }
    }

    /**
     * The payment sheet check expects no response content, so success is reported as Unit instead
     * of a decoded payload.
     */
    override suspend fun validatePaymentSheet(
        request: ValidatePaymentSheetRequest
    ): Result<Unit> = sendRequestNoContent(request)

    private companion object
}
