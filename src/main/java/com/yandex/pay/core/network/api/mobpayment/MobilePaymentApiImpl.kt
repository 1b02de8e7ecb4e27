/*
 * Implements the mobile payment API: each call builds a request object, sends it through the
 * network facade under the MobPayment network name, and decodes the JSON body into the expected
 * DTO with the injected serializer. Both public calls run inside executeRequest, which times the
 * block and hands the request, its Result and the duration to the requests logger before
 * returning. A missing body, a non-successful status or a decoding error is thrown inside
 * runCatching, so callers receive a failed Result rather than an exception.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.common.NetworkResponse
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.sdkconfig.InternalSdkConfigResponseDto
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.models.time.TimedValue
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cardbinding.VerifyCardBindingRequest
import com.yandex.pay.core.network.request.sdkconfig.GetInternalSdkConfigRequest
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.utils.markNow
import okhttp3.ResponseBody

internal class MobilePaymentApiImpl(
    private val networkFacade: NetworkFacade,
    private val requestsLogger: RequestsLogger,
    private val serializer: Serializer
) : MobilePaymentApi {

    /**
     * Passed to the facade with both requests, marking them as mobile payment network calls.
     */
    private val networkName = NetworkName.MobPayment

    /**
     * The reified type parameter takes the target class from the call site's type argument.
     * string() reads the whole body as text and consumes it, so a body can be decoded only once.
     */
    private inline fun <reified T : Any> ResponseBody.dataFromResponse(): T =
        serializer.decodeFromJson(string(), T::class)

    /**
     * Helper method for timing of request execution and logging about it
     */
    private suspend fun <T> executeRequest(
        request: Request,
        block: suspend (Request) -> Result<T>
    ): Result<T> {
        // The mark is taken before the block runs, so the measured duration covers the network
        // call and JSON decoding together.
        val mark: TimeMark = markNow()
        val result = TimedValue(block(request), mark.elapsedNow())
        // Because the block returns a Result, both successes and failures are logged with their
        // timing.
        requestsLogger.log(request, result.value, result.duration)
        return result.value
    }

    private suspend inline fun <reified T : Any> getResponseFor(request: Request): T {
        val response = networkFacade.executeRequest(request, networkName)
        val body = response.responseBody
            ?: throw NetworkException.EmptyBodyException(response.requestName, response.requestId)
        if (!response.isSuccessful) {
            throw NetworkException.BadCodeException(response.requestName, response.requestId, response.responseCode)
        }

        return body.dataFromResponse()
    }

    override suspend fun getInternalSdkConfig(
        serviceToken: ServiceToken,
        merchantId: String,
        packageName: String
    ): Result<InternalSdkConfigResponseDto> {
        val request = GetInternalSdkConfigRequest(serviceToken, merchantId, packageName)
        return executeRequest(request) { localRequest ->
            runCatching {
                val response = networkFacade.executeRequest(localRequest, networkName)
                // The body check runs before the status check, so a non-successful response that
                // has no body fails with EmptyBodyException rather than BadCodeException.
                val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName,
                    response.requestId
                )
                if (!response.isSuccessful) {
                    throw NetworkException.BadCodeException(
                        response.requestName,
                        response.requestId,
                        response.responseCode
                    )
                }

                // A body that does not match the DTO throws here, and runCatching turns that into
                // a failed Result as well.
                body.dataFromResponse<InternalSdkConfigResponseDto>()
            }
        }
    }

    override suspend fun verifyBinding(
        uid: String,
        oAuthToken: String,
        serviceToken: ServiceToken,
        verifyBindingRequestDto: VerifyBindingRequestDto
    ): Result<VerifyBindingResponseDto> {
        // The request constructor takes the OAuth token before the uid, which is the reverse of
        // this method's parameter order.
        val request = VerifyCardBindingRequest(oAuthToken, uid, serviceToken, verifyBindingRequestDto)
        return executeRequest(request) { localRequest ->
            runCatching {
                val response = networkFacade.executeRequest(localRequest, networkName)
                // The same rules apply as for the SDK config call: a missing body is reported
                // first, then a bad status code.
                val body = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName,
                    response.requestId
                )
                if (!response.isSuccessful) {
                    throw NetworkException.BadCodeException(
                        response.requestName,
                        response.requestId,
                        response.responseCode
                    )
                }

                body.dataFromResponse<VerifyBindingResponseDto>()
            }
        }
    }
}
