/*
 * Sends the Trust card-binding calls through NetworkFacade. Each public method builds a typed
 * Request and hands it to executeRequest, which times the work and logs the outcome through
 * requestsLogger. A new binding is fetched once by getResponseFor, and runCatching turns its
 * exceptions into a failed Result. A binding check goes through sendPollingRequest: the first
 * response comes from getResponseFor, and later steps come from the caller's pollingHandler.
 * getResponseFor rejects a missing body or a failed status, then decodes the JSON with serializer.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.models.CheckCardBindingRequestDto
import com.yandex.pay.core.network.models.CheckCardBindingResponseDto
import com.yandex.pay.core.network.models.NewCardBindingRequestDto
import com.yandex.pay.core.network.models.NewCardBindingResponseDto
import com.yandex.pay.core.network.models.time.TimedValue
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.startPolling
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cardbinding.CheckCardBindingRequest
import com.yandex.pay.core.network.request.cardbinding.NewCardBindingRequest
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.utils.markNow
import okhttp3.ResponseBody

internal class TrustApiImpl(
    private val networkFacade: NetworkFacade,
    private val requestsLogger: RequestsLogger<Request, Any>,
    private val serializer: Serializer,
    private val pollingOptions: PollingOptions,
) : TrustApi {

    /**
     * Passed with every call to networkFacade.executeRequest, so each request made here is tagged
     * with the Trust network.
     */
    private val networkName = NetworkName.Trust

    override suspend fun checkCardBinding(
        oAuthToken: String,
        serviceToken: ServiceToken,
        checkCardBindingRequestDto: CheckCardBindingRequestDto,
        pollingHandler: suspend (Request) -> CheckCardBindingResponseDto
    ): Result<CheckCardBindingResponseDto> {
        val request = CheckCardBindingRequest(
            oAuthToken = oAuthToken,
            serviceToken = serviceToken,
            body = checkCardBindingRequestDto,
        )

        // The first polling step sends this request through getResponseFor, and pollingHandler is
        // handed to startPolling as the next step.
        return sendPollingRequest(
            request = request,
            nextPollingStep = pollingHandler,
        )
    }

    /**
     * An empty body, a bad code or a decoding error from getResponseFor becomes a failed Result
     * here instead of propagating to the caller.
     */
    override suspend fun newCardBinding(
        oAuthToken: String,
        serviceToken: ServiceToken,
        newCardBindingRequestDto: NewCardBindingRequestDto
    ): Result<NewCardBindingResponseDto> =
        executeRequest(
            request = NewCardBindingRequest(
                oAuthToken = oAuthToken,
                serviceToken = serviceToken,
                body = newCardBindingRequestDto,
            ),
        ) { runCatching { getResponseFor(request = it) } }

    // Runs the block for the request and logs its result together with the elapsed time.
    private suspend fun <T> executeRequest(
        request: Request,
        block: suspend (Request) -> Result<T>
    ): Result<T> {
        val mark = markNow()
        // The duration covers the whole block, so for a polled request it spans the entire
        // startPolling call. A failed Result is logged the same way as a successful one.
        val timedValue = TimedValue(block(request), mark.elapsedNow())
        requestsLogger.log(request, timedValue.value, timedValue.duration)

        return timedValue.value
    }

    private suspend inline fun <reified T> getResponseFor(
        request: Request
    ): T {
        val response = networkFacade.executeRequest(request, networkName)

        // The body is checked before the status code, so a failed response that also has no body
        // throws EmptyBodyException rather than BadCodeException.
        val responseBody = response.responseBody
            ?: throw NetworkException.EmptyBodyException(response.requestName, response.requestId)
        if (!response.isSuccessful) {
            throw NetworkException.BadCodeException(
                requestName = response.requestName,
                requestId = response.requestId,
                responseCode = response.responseCode,
            )
        }

        // Because T is reified, decodeFromJson gets the target type at the call site, for example
        // NewCardBindingResponseDto for newCardBinding.
        return with(serializer) { decodeFromJson(body = responseBody.readString()) }
    }

    // Sends the first request and then keeps polling with nextPollingStep.
    private suspend inline fun <reified T> sendPollingRequest(
        request: Request,
        noinline nextPollingStep: suspend (Request) -> T,
    ): Result<T> =
        executeRequest(request = request) { req ->
            startPolling(
                firstPollingStep = { getResponseFor<T>(request = req) },
                nextPollingStep = nextPollingStep,
                pollingOptions = pollingOptions,
            )
        }


    private inline fun <reified T> dataFromResponse(responseBody: ResponseBody): T {
        return with(serializer) {
            decodeFromJson<T>(body = responseBody.readString())
        }
    }
}
