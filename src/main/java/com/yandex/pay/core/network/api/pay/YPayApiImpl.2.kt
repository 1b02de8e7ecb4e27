package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.common.NetworkResponse
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.CheckoutResponseDto
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.redirect.CreateRedirectIdResponseDto
import com.yandex.pay.core.network.models.tfacodechallenge.TfaCodeChallengeResponseDto
import com.yandex.pay.core.network.request.paytoken.CheckoutRequest
import com.yandex.pay.core.network.request.redirect.CreateRedirectIdRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitCheckTfaCodeRequest
import com.yandex.pay.core.network.request.transaction.CheckTransactionRequest
import com.yandex.pay.core.network.request.user.CreateUserContactRequest
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.Serializer

/**
 * Implementation of the [YPayApi] interface.
 * Sends the requests through the provided [networkFacade] and deserializes the response data.
 * @param networkFacade the network facade for executing the requests.
 * @param serializer the serializer for deserializing the response data.
 * @param networkName the name of the network to send the requests to.
 */
internal class YPayApiImpl(
    private val networkFacade: NetworkFacade,
    private val serializer: Serializer,
    private val networkName: NetworkName,
) : YPayApi {

    /**
     * All four request methods follow one pattern: execute through networkFacade on the configured
     * networkName, reject an empty body, then decode either the typed data or the error details.
     * Any exception, network or parsing, ends up as Result.failure and is never thrown to the
     * caller.
     */
    override suspend fun createRedirectId(request: CreateRedirectIdRequest): Result<CreateRedirectIdResponseDto> =
        executeRequest(request) { executedRequest ->
            runCatching {
                val response: NetworkResponse = networkFacade.executeRequest(executedRequest, networkName)
                // A missing body is reported as EmptyBodyException for both success and error
                // status codes, so a failed call with no body never reaches the error-payload
                // parsing below.
                val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    requestName = response.requestName,
                    requestId = response.requestId
                )
                // The serializer is brought into scope so its decodeFromJson extension can be
                // called on the body string.
                with(serializer) {
                    if (response.isSuccessful) {
                        // Both branches expect the same Payload envelope, differing only in the
                        // type of data, so the body is read once as a string and decoded by its
                        // status.
                        body.string().decodeFromJson<Payload<CreateRedirectIdResponseDto>>().data
                    } else {
                        // On a non-successful status the body is decoded as error details and
                        // always rethrown as YPayApiException, carrying the request name, id and
                        // response code for the caller. If this decoding itself fails, runCatching
                        // returns that decoding exception instead of YPayApiException.
                        body.string().decodeFromJson<Payload<YPayApiErrorDetails>>().data
                            .let { errorDetails ->
                                throw NetworkException.YPayApiException(
                                    requestName = response.requestName,
                                    requestId = response.requestId,
                                    responseCode = response.responseCode,
                                    errorDetails = errorDetails,
                                )
                            }
                    }
                }
            }
        }

    /**
     * Same flow as createRedirectId, decoding CheckoutResponseDto on success.
     */
    override suspend fun checkout(request: CheckoutRequest): Result<CheckoutResponseDto> =
        executeRequest(request) { executedRequest ->
            runCatching {
                val response: NetworkResponse = networkFacade.executeRequest(executedRequest, networkName)
                val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    requestName = response.requestName,
                    requestId = response.requestId
                )
                with(serializer) {
                    if (response.isSuccessful) {
                        body.string().decodeFromJson<Payload<CheckoutResponseDto>>().data
                    } else {
                        body.string().decodeFromJson<Payload<YPayApiErrorDetails>>().data
                            .let { errorDetails ->
                                throw NetworkException.YPayApiException(
                                    requestName = response.requestName,
                                    requestId = response.requestId,
                                    responseCode = response.responseCode,
                                    errorDetails = errorDetails,
                                )
                            }
                    }
                }
            }
        }

    override suspend fun checkTransaction(
        transactionId: String,
        pollingHandler: suspend (NetworkResponse) -> CheckoutResponseDto,
    ): Result<CheckoutResponseDto> {
        // Unlike the other calls, the raw response goes straight to pollingHandler, so the
        // empty-body and error-payload checks are not applied here; the handler decides how to
        // read each response and when polling is done.
        return executeRequest(
            request = CheckTransactionRequest(transactionId, null),
            block = { executedRequest ->
                // The response of every poll is handed to the polling handler
                runCatching {
                    // Anything the handler throws, including a failed status it detects, is caught
                    // by runCatching and returned as a failed Result rather than propagated.
                    pollingHandler(networkFacade.executeRequest(executedRequest, networkName))
                }
            }
        )
    }

    /**
     * Same flow as createRedirectId, decoding TfaCodeChallengeResponseDto on success.
     */
    override suspend fun checkSplitTfaCode(request: SplitCheckTfaCodeRequest): Result<TfaCodeChallengeResponseDto> =
        executeRequest(request) { executedRequest ->
            runCatching {
                val response: NetworkResponse = networkFacade.executeRequest(executedRequest, networkName)
                val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    requestName = response.requestName,
                    requestId = response.requestId
                )
                with(serializer) {
                    if (response.isSuccessful) {
                        body.string().decodeFromJson<Payload<TfaCodeChallengeResponseDto>>().data
                    } else {
                        body.string().decodeFromJson<Payload<YPayApiErrorDetails>>().data
                            .let { errorDetails ->
                                throw NetworkException.YPayApiException(
                                    requestName = response.requestName,
                                    requestId = response.requestId,
                                    responseCode = response.responseCode,
                                    errorDetails = errorDetails,
                                )
                            }
                    }
                }
            }
        }

    /**
     * Same flow as createRedirectId, decoding ContactsUpdateResponseDto on success.
     */
    override suspend fun createContact(request: CreateUserContactRequest): Result<ContactsUpdateResponseDto> =
        executeRequest(request) { executedRequest ->
            runCatching {
                val response: NetworkResponse = networkFacade.executeRequest(executedRequest, networkName)
                val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    requestName = response.requestName,
                    requestId = response.requestId
                )
                with(serializer) {
                    if (response.isSuccessful) {
                        body.string().decodeFromJson<Payload<ContactsUpdateResponseDto>>().data
                    } else {
                        body.string().decodeFromJson<Payload<YPayApiErrorDetails>>().data
                            .let { errorDetails ->
                                throw NetworkException.YPayApiException(
                                    requestName = response.requestName,
                                    requestId = response.requestId,
                                    responseCode = response.responseCode,
                                    errorDetails = errorDetails,
                                )
                            }
                    }
                }
            }
        }
}
