/*
 * Implements the payment API client. Each public method turns its arguments into a request, sends
 * it through the network facade to the Pay network, and returns either the decoded payload or the
 * failure, wrapped in a Result. Every path goes through executeRequest. It times the block that
 * sends and decodes, logs the request, result and duration, and then hands the result back.
 * Response bodies are JSON envelopes whose data field holds the expected DTO on success or API
 * error details on failure; a failure status becomes a YPayApiException with the request name, id
 * and status code. Two helpers add repetition: card sync resends a failed request a fixed number
 * of times, and polling resends requests chosen by a step function, spaced by the configured
 * interval.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.tfacodechallenge.TfaCodeChallengeResponseDto
import kotlin.time.TimedValue
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequest
import com.yandex.pay.core.network.request.transaction.SessionBindingRequest
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.utils.markNow
import kotlinx.coroutines.delay
import kotlin.reflect.typeOf

import okhttp3.ResponseBody
import com.yandex.pay.core.network.common.NetworkResponse
import com.yandex.pay.core.network.models.CheckoutResponseDto
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.redirect.CreateRedirectIdResponseDto
import com.yandex.pay.core.network.request.paytoken.CheckoutRequest
import com.yandex.pay.core.network.request.redirect.CreateRedirectIdRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitCheckTfaCodeRequest
import com.yandex.pay.core.network.request.transaction.CheckTransactionRequest
import com.yandex.pay.core.network.request.user.CreateUserContactRequest
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.banks.AvailableBankResponseDto
import com.yandex.pay.core.network.models.cashback.ButtonCashbackDto
import com.yandex.pay.core.network.request.banks.AvailablePaymentsBanksRequest
import com.yandex.pay.core.network.request.cashback.ButtonCashbackRequest
import com.yandex.pay.core.network.request.common.BankLogosRequest
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.GetMerchantIdResponseDto
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.cashback.v1.CashbackRequestDto
import com.yandex.pay.core.network.models.cashback.v1.CashbackResponseDto
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchRequestDto
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchResponseDto
import com.yandex.pay.core.network.request.cashback.CashbackBatchRequest
import com.yandex.pay.core.network.request.cashback.CashbackRequest
import com.yandex.pay.core.network.request.transaction.GetMerchantIdByUrlRequest
import com.yandex.pay.core.network.request.transaction.GetOrderByUrlRequest
import com.yandex.pay.core.network.models.merchant.GetSplitMerchantDataResponseDto
import com.yandex.pay.core.network.models.publicdata.PublicDataResponseDto
import com.yandex.pay.core.network.models.redirect.PaymentUrlMetaInfoResponseDto
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest
import com.yandex.pay.core.network.request.publicdata.GetPublicDataRequest
import com.yandex.pay.core.network.request.redirect.GetPaymentUrlMetaInfoRequest
import com.yandex.pay.core.network.request.split.GetSplitPlansRequest
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.ContactsResponseDto
import com.yandex.pay.core.network.models.UserInfoDto
import com.yandex.pay.core.network.models.UserPaymentMethodsDto
import com.yandex.pay.core.network.request.user.GetUserContactRequest
import com.yandex.pay.core.network.request.user.GetUserContactsRequest
import com.yandex.pay.core.network.request.user.GetUserInfoRequest
import com.yandex.pay.core.network.request.user.GetUserPaymentMethodsRequest
import com.yandex.pay.core.network.models.PersonalizationTokenResponseDto
import com.yandex.pay.core.network.models.UserSettingsResponseDto
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentResendTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitResendTfaCodeRequest
import com.yandex.pay.core.network.request.user.GetPersonalizationTokenRequest
import com.yandex.pay.core.network.request.user.GetUserSettingsRequest
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.StartTrxResponseDto
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.request.cardbinding.SyncUserCardRequest
import com.yandex.pay.core.network.request.paytoken.ValidatePaymentSheetRequest
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.network.request.transaction.StartTransactionRequest
import com.yandex.pay.core.network.request.user.UpdateUserContactRequest

/**
 * Holds no mutable state of its own: every call builds its request, sends it and decodes the reply
 * independently of the others. The facade, logger and serializer are used on every call.
 * pollingOptions is read only by the polling helper.
 */
internal class YPayApiImpl(
    private val networkFacade: NetworkFacade,
    private val requestsLogger: RequestsLogger,
    private val pollingOptions: PollingOptions,
    private val serializer: Serializer,
) : YPayApi {

    /**
     * Every call in this class passes this value to networkFacade.executeRequest, so all requests
     * sent here target the Pay network.
     */
    private val networkName = NetworkName.Pay

    /**
     * Shared path for calls that expect a decoded payload. executeRequest supplies timing and
     * logging, and getResponseFor sends and decodes. runCatching turns anything thrown while
     * sending or decoding into a failed Result: an empty body, an API error, a decoding error or
     * an exception from the facade. Because the function is inline with a reified T, the payload
     * type reaches typeOf in dataFromResponseBody without an explicit class or type argument.
     */
    private suspend inline fun <reified T : Any> sendRequest(
        request: Request,
    ): Result<T> {
        return executeRequest(request) {
            runCatching { getResponseFor<T>(it) }
        }
    }

    /**
     * Same wrapping as sendRequest for endpoints whose success carries nothing to decode. A
     * successful status yields Result.success(Unit) whether or not a body came back.
     */
    private suspend inline fun sendRequestNoContent(
        request: Request,
    ): Result<Unit> {
        return executeRequest(request) {
            runCatching { getNoContentResponseFor(it) }
        }
    }

    // Repeats the request while it fails and attempts remain.
    private suspend fun syncCardWithAttempts(
        request: Request,
        attemptsLeft: Int,
    ): Result<UserCardDto> {
        // Each attempt goes through sendRequest, so every try is timed and logged as its own
        // entry.
        val result = sendRequest<UserCardDto>(request)
        // attemptsLeft counts retries, not total sends. Called with 3, a request that keeps
        // failing is sent four times (with 3, 2, 1 and 0 left), and the last failure is returned.
        // A first success returns at once with no further sends. A count of zero or less means
        // exactly one send and no retry.
        return if (result.isFailure && attemptsLeft > 0) {
            // The retry follows at once, with no delay between attempts. Each retry is a nested
            // suspend call, so call depth grows by one per retry.
            syncCardWithAttempts(request, attemptsLeft - 1)
        } else {
            result
        }
    }

    // Polls until a request fails, the step gives no next request or the attempts run out.
    private suspend inline fun <reified T : Any> sendPollingRequest(
        request: Request,
        nextPollingStep: suspend (T) -> Request?,
    ): Result<T> {
        // Replaced by whatever the step function returns, so each poll may send a different
        // request from the first one.
        var currentRequest = request
        // Counts the follow-up polls allowed after the first send, so total sends can reach
        // maxAttempts + 1. Take maxAttempts 2 and a step that always returns a request: sends
        // happen with 2, 1 and 0 left, and the third response is returned. With maxAttempts 0 only
        // one send happens.
        var attemptsLeft = pollingOptions.maxAttempts
        while (true) {
            val response = sendRequest<T>(currentRequest)
            // A failure ends polling right away, and the failed Result is returned, not the last
            // successful one. Once the counter reaches zero, the current response is returned
            // without asking the step for another request.
            if (response.isFailure || attemptsLeft <= 0) {
                return response
            }
            // getOrThrow cannot throw here, because failures have already returned above. A null
            // from the step ends polling with the current successful response as the result.
            currentRequest = nextPollingStep(response.getOrThrow()) ?: return response
            // The counter is lowered and the interval waited only when another poll will follow,
            // so every delay sits between two sends.
            attemptsLeft--
            delay(pollingOptions.pollingInterval)
        }
    }

    /**
     * Times one run of block and logs it. The block receives the same request object that is
     * logged. Both successes and failures are logged, because the block returns a Result. If the
     * block threw instead of returning, the log call would be skipped and the exception would
     * reach the caller. For that reason every caller wraps its work in runCatching.
     */
    private suspend fun <N : Any> executeRequest(
        request: Request,
        block: suspend (Request) -> Result<N>,
    ): Result<N> {
        // The mark is taken before the block starts and read as soon as it returns, so the
        // duration covers sending, reading the body and decoding.
        val mark = markNow()
        val timedResult = TimedValue(block(request), mark.elapsedNow())
        // Logging comes after the block completes, so each entry carries the final result together
        // with its duration.
        requestsLogger.log(
            request,
            timedResult.value,
            timedResult.duration
        )
        return timedResult.value
    }

    /**
     * Sends the request and decodes the body into T when the status is successful. A body is
     * required on both paths: a missing body throws EmptyBodyException even on a successful
     * status. On a failure status the same body is decoded as YPayApiErrorDetails and thrown
     * inside YPayApiException with the request name, id and status code. If that error body fails
     * to decode, the decoding exception is thrown instead.
     */
    private suspend inline fun <reified T : Any> getResponseFor(
        request: Request,
    ): T {
        val response = networkFacade.executeRequest(request, networkName)
        val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
            response.requestName,
            response.requestId
        )
        return if (response.isSuccessful) {
            dataFromResponseBody(body)
        } else {
            val errorDetails = dataFromResponseBody<YPayApiErrorDetails>(body)
            throw NetworkException.YPayApiException(
                response.requestName,
                response.requestId,
                response.responseCode,
                errorDetails
            )
        }
    }

    /**
     * Unlike getResponseFor, a successful status ends the call with no body check and no decoding,
     * so an empty successful reply counts as success. Only a failure status needs a body, which
     * must hold the error envelope. Without one, the call throws EmptyBodyException.
     */
    @Throws(NetworkException.EmptyBodyException::class, NetworkException.YPayApiException::class)
    private suspend fun getNoContentResponseFor(
        request: Request,
    ) {
        val response = networkFacade.executeRequest(request, networkName)
        if (!response.isSuccessful) {
            val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
                response.requestName,
                response.requestId
            )
            val errorDetails = dataFromResponseBody<YPayApiErrorDetails>(body)
            throw NetworkException.YPayApiException(
                response.requestName,
                response.requestId,
                response.responseCode,
                errorDetails
            )
        }
    }

    /**
     * Every body, success or error, is a Payload envelope, and only its data field is returned.
     * typeOf with the reified T keeps the full generic type, for example Payload<Map<String,
     * BankLogoDto>>, so nested type arguments survive erasure. string() reads the whole body into
     * memory. An OkHttp body can be consumed only once, so a response must be read through here,
     * or any other string() call, a single time.
     */
    private inline fun <reified T : Any> dataFromResponseBody(
        responseBody: ResponseBody,
    ): T = serializer.decodeFromJson<Payload<T>>(
        responseBody.string(),
        typeOf<Payload<T>>()
    ).data

    /**
     * Builds the request from the order id and the binding data and expects no payload back. A
     * successful status alone makes the Result a success.
     */
    override suspend fun bindSession(
        checkoutOrderId: String,
        request: SessionBindingRequestDto,
    ): Result<Unit> = sendRequestNoContent(
        SessionBindingRequest(checkoutOrderId, request)
    )

    /**
     * Uses the shared sendRequest path. An empty body and an error status both produce a failed
     * Result, the same as in the hand-written calls below.
     */
    override suspend fun checkPrepaymentTfaCode(
        request: PrepaymentCheckTfaCodeRequest,
    ): Result<TfaCodeChallengeResponseDto> = sendRequest(request)


    /**
     * Implementation of the [YPayApi] interface.
     * Sends the requests through the provided [networkFacade] and deserializes the response data.
     * @param networkFacade the network facade for executing the requests.
     * @param serializer the serializer for deserializing the response data.
     * @param networkName the name of the network to send the requests to.
     */
    override suspend fun createRedirectId(request: CreateRedirectIdRequest): Result<CreateRedirectIdResponseDto> =
        executeRequest(request) { executedRequest ->
            runCatching {
                // executedRequest is the same object that was passed to executeRequest, handed
                // back to the block. Sending it keeps the logged request and the sent request
                // identical.
                val response: NetworkResponse = networkFacade.executeRequest(executedRequest, networkName)
                val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    requestName = response.requestName,
                    requestId = response.requestId
                )
                // with(serializer) brings decodeFromJson into scope as a call on the body string.
                // The type argument on each call picks which envelope is decoded: the success DTO
                // or the error details.
                with(serializer) {
                    if (response.isSuccessful) {
                        body.string().decodeFromJson<Payload<CreateRedirectIdResponseDto>>().data
                    } else {
                        // The error branch never produces a value: let only feeds the decoded
                        // details into the exception. runCatching catches the throw and turns it
                        // into the failed Result.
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
     * Same steps as createRedirectId, with only the request and payload type changed. A body is
     * required; CheckoutResponseDto is decoded on success, and otherwise the error details are
     * decoded and the call fails with YPayApiException.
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

    /**
     * Unlike the other calls, the raw NetworkResponse goes to the caller's handler. The handler
     * has to check the status, read the body and produce the CheckoutResponseDto, because no body
     * or status check happens here. Anything the handler throws becomes the failed Result.
     */
    override suspend fun checkTransaction(
        transactionId: String,
        pollingHandler: suspend (NetworkResponse) -> CheckoutResponseDto,
    ): Result<CheckoutResponseDto> {
        return executeRequest(
            request = CheckTransactionRequest(transactionId, null),
            block = { executedRequest ->
                // The response of every poll is handed to the polling handler
                runCatching {
                    // The handler runs inside the timed block, so its own processing time is
                    // counted in the logged duration along with the network call.
                    pollingHandler(networkFacade.executeRequest(executedRequest, networkName))
                }
            }
        )
    }

    /**
     * Shares its response type with the prepayment challenge calls but builds its Result in place
     * rather than through sendRequest. The checks and failures are the same: empty body, error
     * status or a failed decode.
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
     * Decodes ContactsUpdateResponseDto on success, the same payload type that updateContact
     * returns.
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


    /**
     * Named arguments make the request and network explicit. Otherwise the flow matches the other
     * decoding calls: a body is required, the success envelope yields AvailableBankResponseDto,
     * and any other status fails with YPayApiException.
     */
    override suspend fun getAvailableBanks(
        request: AvailablePaymentsBanksRequest,
    ): Result<AvailableBankResponseDto> = executeRequest(request) { sentRequest ->
        runCatching {
            val result = networkFacade.executeRequest(
                request = sentRequest,
                networkName = networkName,
            )
            val body = result.responseBody ?: throw NetworkException.EmptyBodyException(
                requestName = result.requestName,
                requestId = result.requestId,
            )
            if (result.isSuccessful) {
                serializer.decodeFromJson<Payload<AvailableBankResponseDto>>(body.string()).data
            } else {
                // The whole error envelope is decoded first. Its data is unwrapped only when the
                // exception is built.
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                throw NetworkException.YPayApiException(
                    requestName = result.requestName,
                    requestId = result.requestId,
                    responseCode = result.responseCode,
                    errorDetails = error.data,
                )
            }
        }
    }

    /**
     * Takes no arguments and builds a fresh BankLogosRequest on each call. The payload is a map
     * keyed by string. An error status still needs a body to decode the error details from.
     */
    override suspend fun getBankLogos(): Result<Map<String, BankLogoDto>> {
        val request = BankLogosRequest()
        return executeRequest(request) { sentRequest ->
            runCatching {
                val result = networkFacade.executeRequest(
                    request = sentRequest,
                    networkName = networkName,
                )
                val body = result.responseBody ?: throw NetworkException.EmptyBodyException(
                    requestName = result.requestName,
                    requestId = result.requestId,
                )
                if (result.isSuccessful) {
                    serializer.decodeFromJson<Payload<Map<String, BankLogoDto>>>(body.string()).data
                } else {
                    val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                    throw NetworkException.YPayApiException(
                        requestName = result.requestName,
                        requestId = result.requestId,
                        responseCode = result.responseCode,
                        errorDetails = error.data,
                    )
                }
            }
        }
    }

    /**
     * Same decode-or-fail flow as getAvailableBanks, with ButtonCashbackDto as the success
     * payload.
     */
    override suspend fun getButtonCashback(
        request: ButtonCashbackRequest,
    ): Result<ButtonCashbackDto> = executeRequest(request) { sentRequest ->
        runCatching {
            val result = networkFacade.executeRequest(
                request = sentRequest,
                networkName = networkName,
            )
            val body = result.responseBody ?: throw NetworkException.EmptyBodyException(
                requestName = result.requestName,
                requestId = result.requestId,
            )
            if (result.isSuccessful) {
                serializer.decodeFromJson<Payload<ButtonCashbackDto>>(body.string()).data
            } else {
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                throw NetworkException.YPayApiException(
                    requestName = result.requestName,
                    requestId = result.requestId,
                    responseCode = result.responseCode,
                    errorDetails = error.data,
                )
            }
        }
    }

    /**
     * The runCatching block evaluates to Unit because the if has no else branch, so the Result
     * type matches the interface without a map. The body is looked at only after a failure status,
     * and it must then hold the error envelope.
     */
    override suspend fun deleteContact(
        request: DeleteContactRequest,
    ): Result<Unit> = executeRequest(request) { sentRequest ->
        runCatching {
            val result = networkFacade.executeRequest(
                request = sentRequest,
                networkName = networkName,
            )
            // A successful response carries no content to decode.
            if (!result.isSuccessful) {
                val body = result.responseBody ?: throw NetworkException.EmptyBodyException(
                    requestName = result.requestName,
                    requestId = result.requestId,
                )
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                throw NetworkException.YPayApiException(
                    requestName = result.requestName,
                    requestId = result.requestId,
                    responseCode = result.responseCode,
                    errorDetails = error.data,
                )
            }
        }
    }


    /**
     * The DTO is wrapped in CashbackRequest before executeRequest runs, so building the request
     * lies outside the timed and logged span. If the constructor threw, the exception would reach
     * the caller instead of becoming a failed Result.
     */
    override suspend fun getCashback(request: CashbackRequestDto): Result<CashbackResponseDto> {
        return executeRequest(CashbackRequest(request)) { innerRequest ->
            runCatching {
                val response = networkFacade.executeRequest(innerRequest, networkName)
                val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName, response.requestId
                )

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<CashbackResponseDto>>(responseBody.string()).data
                } else {
                    val errorDetails = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(
                        responseBody.string()
                    ).data

                    throw NetworkException.YPayApiException(
                        response.requestName, response.requestId, response.responseCode, errorDetails
                    )
                }
            }
        }
    }

    /**
     * Same flow as getCashback, using the batch request wrapper and CashbackBatchResponseDto as
     * the success payload.
     */
    override suspend fun getCashbackBatch(request: CashbackBatchRequestDto): Result<CashbackBatchResponseDto> {
        return executeRequest(CashbackBatchRequest(request)) { innerRequest ->
            runCatching {
                val response = networkFacade.executeRequest(innerRequest, networkName)
                val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName, response.requestId
                )

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<CashbackBatchResponseDto>>(responseBody.string()).data
                } else {
                    val errorDetails = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(
                        responseBody.string()
                    ).data

                    throw NetworkException.YPayApiException(
                        response.requestName, response.requestId, response.responseCode, errorDetails
                    )
                }
            }
        }
    }

    /**
     * Wraps the DTO in GetMerchantIdByUrlRequest before timing starts. On success the body is
     * decoded as GetMerchantIdResponseDto.
     */
    override suspend fun getMerchantIdByUrl(
        request: GetMerchantIdByUrlRequestDto,
    ): Result<GetMerchantIdResponseDto> {
        return executeRequest(GetMerchantIdByUrlRequest(request)) { innerRequest ->
            runCatching {
                val response = networkFacade.executeRequest(innerRequest, networkName)
                val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName, response.requestId
                )

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<GetMerchantIdResponseDto>>(responseBody.string()).data
                } else {
                    val errorDetails = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(
                        responseBody.string()
                    ).data

                    throw NetworkException.YPayApiException(
                        response.requestName, response.requestId, response.responseCode, errorDetails
                    )
                }
            }
        }
    }

    /**
     * Wraps the DTO in GetOrderByUrlRequest before timing starts. On success the body is decoded
     * as GetOrderByUrlResponseDto.
     */
    override suspend fun getOrderByUrl(
        request: GetOrderByUrlRequestDto,
    ): Result<GetOrderByUrlResponseDto> {
        return executeRequest(GetOrderByUrlRequest(request)) { innerRequest ->
            runCatching {
                val response = networkFacade.executeRequest(innerRequest, networkName)
                val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName, response.requestId
                )

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<GetOrderByUrlResponseDto>>(responseBody.string()).data
                } else {
                    val errorDetails = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(
                        responseBody.string()
                    ).data

                    throw NetworkException.YPayApiException(
                        response.requestName, response.requestId, response.responseCode, errorDetails
                    )
                }
            }
        }
    }


    // Each call runs its request through executeRequest, which hands the request to be sent
    // to the block; the block sends it and decodes either the payload or the API error.
    override suspend fun getPaymentUrlMetaInfo(request: GetPaymentUrlMetaInfoRequest): Result<PaymentUrlMetaInfoResponseDto> =
        executeRequest(request) {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )
                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<PaymentUrlMetaInfoResponseDto>>(responseBody.string()).data
                } else {
                    // The error body is decoded only on a failure status. If it is not a valid
                    // error envelope, the decoding exception takes the place of YPayApiException
                    // in the Result.
                    val errorDto = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(responseBody.string()).data
                    throw NetworkException.YPayApiException(response.requestName, response.requestId, response.responseCode, errorDto)
                }
            }
        }

    /**
     * Same flow as getPaymentUrlMetaInfo, decoding PublicDataResponseDto on success.
     */
    override suspend fun getPublicData(request: GetPublicDataRequest): Result<PublicDataResponseDto> =
        executeRequest(request) {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )
                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<PublicDataResponseDto>>(responseBody.string()).data
                } else {
                    val errorDto = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(responseBody.string()).data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        responseCode = response.responseCode,
                        errorDetails = errorDto,
                    )
                }
            }
        }

    /**
     * Same flow as getPaymentUrlMetaInfo, decoding GetSplitMerchantDataResponseDto on success.
     */
    override suspend fun getSplitMerchantData(
        request: GetSplitMerchantDataRequest,
    ): Result<GetSplitMerchantDataResponseDto> = executeRequest(request) {
        runCatching {
            val response = networkFacade.executeRequest(it, networkName)
            val responseBody = response.responseBody
                ?: throw NetworkException.EmptyBodyException(
                    requestName = response.requestName,
                    requestId = response.requestId,
                )
            if (response.isSuccessful) {
                serializer.decodeFromJson<Payload<GetSplitMerchantDataResponseDto>>(responseBody.string()).data
            } else {
                val errorDto = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(responseBody.string()).data
                throw NetworkException.YPayApiException(response.requestName, response.requestId, response.responseCode, errorDto)
            }
        }
    }

    override suspend fun getSplitPlans(
        requestDto: SplitPlansRequestDto,
    ): Result<SplitPlansResponseDto> {
        // The request is built from the DTO before executeRequest, so its construction is neither
        // timed nor logged.
        val request = GetSplitPlansRequest(requestDto = requestDto)
        return executeRequest(request) {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )
                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<SplitPlansResponseDto>>(responseBody.string()).data
                } else {
                    val errorDto = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(responseBody.string()).data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        responseCode = response.responseCode,
                        errorDetails = errorDto,
                    )
                }
            }
        }
    }


    /**
     * return@runCatching leaves only the lambda, making the decoded contact the success value. It
     * gives the same result as the plain expression form used in the other calls.
     */
    @Suppress("TooManyFunctions")
    override suspend fun getUserContact(
        request: GetUserContactRequest,
    ): Result<ContactDto> = executeRequest(request) { req ->
        runCatching {
            val res = networkFacade.executeRequest(req, networkName)
            val body = res.responseBody ?: throw NetworkException.EmptyBodyException(
                requestName = res.requestName,
                requestId = res.requestId
            )

            if (res.isSuccessful) {
                return@runCatching serializer.decodeFromJson<Payload<ContactDto>>(body.string()).data
            } else {
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string()).data
                throw NetworkException.YPayApiException(
                    requestName = res.requestName,
                    requestId = res.requestId,
                    responseCode = res.responseCode,
                    errorDetails = error
                )
            }
        }
    }

    /**
     * Same flow as getUserContact, with ContactsResponseDto as the success payload.
     */
    override suspend fun getUserContacts(
        request: GetUserContactsRequest,
    ): Result<ContactsResponseDto> = executeRequest(request) { req ->
        runCatching {
            val res = networkFacade.executeRequest(req, networkName)
            val body = res.responseBody ?: throw NetworkException.EmptyBodyException(
                requestName = res.requestName,
                requestId = res.requestId
            )

            if (res.isSuccessful) {
                return@runCatching serializer.decodeFromJson<Payload<ContactsResponseDto>>(body.string()).data
            } else {
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string()).data
                throw NetworkException.YPayApiException(
                    requestName = res.requestName,
                    requestId = res.requestId,
                    responseCode = res.responseCode,
                    errorDetails = error
                )
            }
        }
    }

    /**
     * Same flow as getUserContact, with UserInfoDto as the success payload.
     */
    override suspend fun getUserInfo(
        request: GetUserInfoRequest,
    ): Result<UserInfoDto> = executeRequest(request) { req ->
        runCatching {
            val res = networkFacade.executeRequest(req, networkName)
            val body = res.responseBody ?: throw NetworkException.EmptyBodyException(
                requestName = res.requestName,
                requestId = res.requestId
            )

            if (res.isSuccessful) {
                return@runCatching serializer.decodeFromJson<Payload<UserInfoDto>>(body.string()).data
            } else {
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string()).data
                throw NetworkException.YPayApiException(
                    requestName = res.requestName,
                    requestId = res.requestId,
                    responseCode = res.responseCode,
                    errorDetails = error
                )
            }
        }
    }

    /**
     * Same flow as getUserContact, with UserPaymentMethodsDto as the success payload.
     */
    override suspend fun getUserPaymentMethods(
        request: GetUserPaymentMethodsRequest,
    ): Result<UserPaymentMethodsDto> = executeRequest(request) { req ->
        runCatching {
            val res = networkFacade.executeRequest(req, networkName)
            val body = res.responseBody ?: throw NetworkException.EmptyBodyException(
                requestName = res.requestName,
                requestId = res.requestId
            )

            if (res.isSuccessful) {
                return@runCatching serializer.decodeFromJson<Payload<UserPaymentMethodsDto>>(body.string()).data
            } else {
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string()).data
                throw NetworkException.YPayApiException(
                    requestName = res.requestName,
                    requestId = res.requestId,
                    responseCode = res.responseCode,
                    errorDetails = error
                )
            }
        }
    }


    override suspend fun getUserSettings(request: GetUserSettingsRequest): Result<UserSettingsResponseDto> {
        // The lambda parameter named request shadows the method parameter. Both refer to the same
        // object, because executeRequest passes its request straight into the block.
        return executeRequest(request) { request ->
            runCatching {
                val response = networkFacade.executeRequest(request, networkName)
                // requireNotNull runs its lambda only when the body is null. The lambda throws
                // EmptyBodyException before any message is built, so the call fails with that
                // exception rather than IllegalArgumentException. When a body is present, it is
                // returned typed as non-null.
                val body = requireNotNull(response.responseBody) {
                    throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )
                }

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<UserSettingsResponseDto>>(body.string())
                        .data
                } else {
                    val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                        .data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        responseCode = response.responseCode,
                        errorDetails = error,
                    )
                }
            }
        }
    }

    /**
     * Decodes PersonalizationTokenResponseDto on success. It uses the same requireNotNull
     * empty-body check as getUserSettings, so a missing body still fails with EmptyBodyException.
     */
    override suspend fun getUserToken(request: GetPersonalizationTokenRequest): Result<PersonalizationTokenResponseDto> {
        return executeRequest(request) { requestEntity ->
            runCatching {
                val response = networkFacade.executeRequest(requestEntity, networkName)
                val body = requireNotNull(response.responseBody) {
                    throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )
                }

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<PersonalizationTokenResponseDto>>(body.string())
                        .data
                } else {
                    val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                        .data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        responseCode = response.responseCode,
                        errorDetails = error,
                    )
                }
            }
        }
    }

    /**
     * Same flow as getUserToken, decoding the challenge response DTO shared with the check calls.
     */
    override suspend fun resendPrepaymentTfaCode(request: PrepaymentResendTfaCodeRequest): Result<TfaCodeChallengeResponseDto> {
        return executeRequest(request) { requestEntity ->
            runCatching {
                val response = networkFacade.executeRequest(requestEntity, networkName)
                val body = requireNotNull(response.responseBody) {
                    throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )
                }

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<TfaCodeChallengeResponseDto>>(body.string())
                        .data
                } else {
                    val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                        .data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        responseCode = response.responseCode,
                        errorDetails = error,
                    )
                }
            }
        }
    }

    /**
     * Same flow as resendPrepaymentTfaCode, but built from the split resend request.
     */
    override suspend fun resendSplitTfaCode(request: SplitResendTfaCodeRequest): Result<TfaCodeChallengeResponseDto> {
        return executeRequest(request) { requestEntity ->
            runCatching {
                val response = networkFacade.executeRequest(requestEntity, networkName)
                val body = requireNotNull(response.responseBody) {
                    throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )
                }

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<TfaCodeChallengeResponseDto>>(body.string())
                        .data
                } else {
                    val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                        .data
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        responseCode = response.responseCode,
                        errorDetails = error,
                    )
                }
            }
        }
    }


    /**
     * No return type is declared; it is inferred from the block as
     * Result<UserSettingsResponseDto>. Changing the decoded payload type therefore changes this
     * override's signature, which must still fit the type declared in YPayApi.
     */
    override suspend fun setUserSettings(
        request: SetUserSettingsRequest
    ) = executeRequest(request) {
        runCatching {
            val response = networkFacade.executeRequest(it, networkName)
            val responseBody = response.responseBody
                ?: throw NetworkException.EmptyBodyException(response.requestName, response.requestId)

            if (response.isSuccessful) {
                // The explicit type on payload is what tells decodeFromJson which type to decode
                // into, because the call itself passes no type argument.
                val payload: Payload<UserSettingsResponseDto> =
                    serializer.decodeFromJson(responseBody.string())

                payload.data
            } else {
                // The declared type selects the error envelope here, in the same way the success
                // branch selects the settings envelope.
                val payload: Payload<YPayApiErrorDetails> =
                    serializer.decodeFromJson(responseBody.string())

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
        // The request is built from the order id and the DTO before timing starts. On success the
        // body is decoded as StartTrxResponseDto.
        val request = StartTransactionRequest(checkoutOrderId, requestDto)
        return executeRequest(request) {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(response.requestName, response.requestId)

                if (response.isSuccessful) {
                    val payload: Payload<StartTrxResponseDto> =
                        serializer.decodeFromJson(responseBody.string())

                    payload.data
                } else {
                    val payload: Payload<YPayApiErrorDetails> =
                        serializer.decodeFromJson(responseBody.string())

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
        // Passes 3 as the retry count, so a card sync is sent up to four times before it fails.
        // map drops the returned UserCardDto to give Result<Unit>, and a failure passes through
        // map unchanged.
        return syncCardWithAttempts(request, attemptsLeft = 3).map { }
    }

    /**
     * The return type is inferred as Result<ContactsUpdateResponseDto> from the declared payload
     * type in the success branch. It must match the type YPayApi declares for this method.
     */
    override suspend fun updateContact(
        request: UpdateUserContactRequest
    ) = executeRequest(request) {
        runCatching {
            val response = networkFacade.executeRequest(it, networkName)
            val responseBody = response.responseBody
                ?: throw NetworkException.EmptyBodyException(response.requestName, response.requestId)

            if (response.isSuccessful) {
                val payload: Payload<ContactsUpdateResponseDto> =
                    serializer.decodeFromJson(responseBody.string())

                payload.data
            } else {
                val payload: Payload<YPayApiErrorDetails> =
                    serializer.decodeFromJson(responseBody.string())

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
     * Uses the no-content path: a successful status is enough, and a body is read only to build
     * YPayApiException after a failure status.
     */
    override suspend fun validatePaymentSheet(
        request: ValidatePaymentSheetRequest
    ): Result<Unit> = sendRequestNoContent(request)

    private companion object {
        private const val ATTEMPTS_COUNT = 3
    }
}
