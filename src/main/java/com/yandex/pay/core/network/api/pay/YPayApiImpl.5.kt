package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.common.NetworkResponse
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.merchant.GetSplitMerchantDataResponseDto
import com.yandex.pay.core.network.models.publicdata.PublicDataResponseDto
import com.yandex.pay.core.network.models.redirect.PaymentUrlMetaInfoResponseDto
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest
import com.yandex.pay.core.network.request.publicdata.GetPublicDataRequest
import com.yandex.pay.core.network.request.redirect.GetPaymentUrlMetaInfoRequest
import com.yandex.pay.core.network.request.split.GetSplitPlansRequest
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.Serializer

// Each call runs its request through executeRequest, which hands the request to be sent
// to the block; the block sends it and decodes either the payload or the API error.
internal class YPayApiImpl(
    private val networkFacade: NetworkFacade,
    private val serializer: Serializer,
    private val networkName: NetworkName,
) : YPayApi {

    /**
     * The block receives, as it, the request to be sent, which executeRequest passes in; the
     * request given to this method is not sent directly.
     */
    override suspend fun getPaymentUrlMetaInfo(request: GetPaymentUrlMetaInfoRequest): Result<PaymentUrlMetaInfoResponseDto> =
        executeRequest(request) {
            // runCatching also captures decode failures, so a malformed body comes back as a
            // failed Result rather than escaping to the caller.
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestMethod = response.requestName,
                        requestId = response.requestId,
                    )
                // A missing body fails the call before the status is checked, so even a failed
                // status with no body ends as EmptyBodyException rather than YPayApiException.
                if (response.isSuccessful) {
                    // Only the data field of the Payload is returned; the rest of the envelope is
                    // dropped.
                    serializer.decodeFromJson<Payload<PaymentUrlMetaInfoResponseDto>>(responseBody.h()).data
                } else {
                    // A failed status is decoded with the same Payload wrapper, but with
                    // YPayApiErrorDetails as the data, so error bodies must follow the same
                    // envelope as success bodies.
                    val errorDto = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(responseBody.h()).data
                    // Throwing inside runCatching turns the API error into a failed Result; the
                    // exception carries request name, id and response code so a caller can tell
                    // which call failed.
                    throw NetworkException.YPayApiException(response.requestName, response.requestId, response.responseCode, errorDto)
                }
            }
        }

    override suspend fun getPublicData(request: GetPublicDataRequest): Result<PublicDataResponseDto> =
        executeRequest(request) {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestMethod = response.requestName,
                        requestId = response.requestId,
                    )
                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<PublicDataResponseDto>>(responseBody.h()).data
                } else {
                    val errorDto = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(responseBody.h()).data
                    throw NetworkException.YPayApiException(
                        requestMethod = response.requestName,
                        requestId = response.requestId,
                        responseCode = response.responseCode,
                        errorDto = errorDto,
                    )
                }
            }
        }

    override suspend fun getSplitMerchantData(
        request: GetSplitMerchantDataRequest,
    ): Result<GetSplitMerchantDataResponseDto> = executeRequest(request) {
        // Same flow as the calls above: empty body fails first, then the status picks the success
        // or error decoding.
        runCatching {
            val response = networkFacade.executeRequest(it, networkName)
            val responseBody = response.responseBody
                ?: throw NetworkException.EmptyBodyException(
                    requestMethod = response.requestName,
                    requestId = response.requestId,
                )
            if (response.isSuccessful) {
                serializer.decodeFromJson<Payload<GetSplitMerchantDataResponseDto>>(responseBody.h()).data
            } else {
                val errorDto = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(responseBody.h()).data
                throw NetworkException.YPayApiException(response.requestName, response.requestId, response.responseCode, errorDto)
            }
        }
    }

    override suspend fun getSplitPlans(
        requestDto: SplitPlansRequestDto,
    ): Result<SplitPlansResponseDto> {
        // The request object is built here from the DTO, unlike the other calls, which receive a
        // ready request.
        val request = GetSplitPlansRequest(requestDto = requestDto)
        return executeRequest(request) {
            runCatching {
                val response = networkFacade.executeRequest(it, networkName)
                val responseBody = response.responseBody
                    ?: throw NetworkException.EmptyBodyException(
                        requestMethod = response.requestName,
                        requestId = response.requestId,
                    )
                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<SplitPlansResponseDto>>(responseBody.h()).data
                } else {
                    val errorDto = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(responseBody.h()).data
                    throw NetworkException.YPayApiException(
                        requestMethod = response.requestName,
                        requestId = response.requestId,
                        responseCode = response.responseCode,
                        errorDto = errorDto,
                    )
                }
            }
        }
    }

}
