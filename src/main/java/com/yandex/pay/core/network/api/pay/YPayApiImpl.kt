package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.tfacodechallenge.TfaCodeChallengeResponseDto
import com.yandex.pay.core.network.models.time.TimedValue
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

internal class YPayApiImpl(
    private val networkFacade: NetworkFacade,
    private val requestsLogger: RequestsLogger,
    private val pollingOptions: PollingOptions,
    private val serializer: Serializer,
) : YPayApi {

    private val networkName = NetworkName.Pay

    private suspend inline fun <reified T : Any> sendRequest(
        request: Request,
    ): Result<T> {
        return executeRequest(request) {
            // runCatching also catches CancellationException, so a cancelled coroutine yields a
            // failed Result here rather than propagating cancellation.
            runCatching { getResponseFor<T>(it) }
        }
    }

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
        val result = sendRequest<UserCardDto>(request)
        // attemptsLeft counts retries after the first call, so 3 means up to 4 requests; only the
        // last failure is returned.
        return if (result.isFailure && attemptsLeft > 0) {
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
        var currentRequest = request
        var attemptsLeft = pollingOptions.maxAttempts
        while (true) {
            val response = sendRequest<T>(currentRequest)
            // The attempts check comes after the send, so up to maxAttempts + 1 requests are made;
            // with maxAttempts 0 the first response is returned as is.
            if (response.isFailure || attemptsLeft <= 0) {
                return response
            }
            // A null next request ends polling early with the latest successful response.
            currentRequest = nextPollingStep(response.getOrThrow()) ?: return response
            attemptsLeft--
            delay(pollingOptions.pollingInterval)
        }
    }

    private suspend fun <N : Any> executeRequest(
        request: Request,
        block: suspend (Request) -> Result<N>,
    ): Result<N> {
        // The measured duration spans the whole block, including response decoding, so a slow
        // parse shows up as a slow request in the log.
        val mark = markNow()
        val timedResult = TimedValue(block(request), mark.elapsedNow())
        // Every request is logged once, whether it succeeded or failed.
        requestsLogger.log(
            request,
            timedResult.value,
            timedResult.duration
        )
        return timedResult.value
    }

    private suspend inline fun <reified T : Any> getResponseFor(
        request: Request,
    ): T {
        val response = networkFacade.executeRequest(request, networkName)
        // A missing body is an error even on success, because every typed response must decode
        // into a Payload wrapper.
        val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
            response.requestName,
            response.requestId
        )
        return if (response.isSuccessful) {
            dataFromResponseBody(body)
        } else {
            // Error bodies are also wrapped in Payload, and a decode failure here throws instead
            // of YPayApiException; runCatching turns either into a failed Result.
            val errorDetails = dataFromResponseBody<YPayApiErrorDetails>(body)
            throw NetworkException.YPayApiException(
                response.requestName,
                response.requestId,
                response.responseCode,
                errorDetails
            )
        }
    }

    @Throws(NetworkException.EmptyBodyException::class, NetworkException.YPayApiException::class)
    private suspend fun getNoContentResponseFor(
        request: Request,
    ) {
        val response = networkFacade.executeRequest(request, networkName)
        // A successful response is never read, so an empty or unexpected body is accepted.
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
     * Every response is expected as a Payload envelope and only its data field is returned.
     */
    private inline fun <reified T : Any> dataFromResponseBody(
        responseBody: ResponseBody,
    ): T = serializer.decodeFromJson<Payload<T>>(
        responseBody.h(),
        typeOf<Payload<T>>()
    ).data

    override suspend fun bindSession(
        checkoutOrderId: String,
        request: SessionBindingRequestDto,
    ): Result<Unit> = sendRequestNoContent(
        SessionBindingRequest(checkoutOrderId, request)
    )

    override suspend fun checkPrepaymentTfaCode(
        request: PrepaymentCheckTfaCodeRequest,
    ): Result<TfaCodeChallengeResponseDto> = sendRequest(request)

    private companion object {
        private const val ATTEMPTS_COUNT = 3
    }
}
