package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.GetMerchantIdResponseDto
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.cashback.v1.CashbackRequestDto
import com.yandex.pay.core.network.models.cashback.v1.CashbackResponseDto
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchRequestDto
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchResponseDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.cashback.CashbackBatchRequest
import com.yandex.pay.core.network.request.cashback.CashbackRequest
import com.yandex.pay.core.network.request.transaction.GetMerchantIdByUrlRequest
import com.yandex.pay.core.network.request.transaction.GetOrderByUrlRequest
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.Serializer

/**
 * Implements YPayApi over NetworkFacade; every call is sent under the networkName given here and
 * its body is decoded as JSON wrapped in Payload, so callers get only the inner data.
 */
internal class YPayApiImpl(
    private val networkFacade: NetworkFacade,
    private val serializer: Serializer,
    private val networkName: NetworkName,
) : YPayApi {

    override suspend fun getCashback(request: CashbackRequestDto): Result<CashbackResponseDto> {
        // executeRequest is not shown here; the block receives the built CashbackRequest and its
        // Result is returned as is.
        return executeRequest(CashbackRequest(request)) { innerRequest ->
            runCatching {
                val response = networkFacade.executeRequest(innerRequest, networkName)
                // A missing body fails the call even when the status is successful, and it fails
                // before the status is checked, so an error status with no body gives
                // EmptyBodyException, not YPayApiException.
                val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName, response.requestId
                )

                // On success only the data field of the Payload is returned; the rest of the
                // envelope is dropped.
                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<CashbackResponseDto>>(responseBody.text()).data
                } else {
                    // Error bodies are expected to hold a Payload of YPayApiErrorDetails; if they
                    // do not, the decode error becomes the failure instead of YPayApiException.
                    val errorDetails = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(
                        responseBody.text()
                    ).data

                    // The request name, id and response code go into the exception so the caller
                    // can tell which call failed and with what status.
                    throw NetworkException.YPayApiException(
                        response.requestName, response.requestId, response.responseCode, errorDetails
                    )
                }
            }
        }
    }

    override suspend fun getCashbackBatch(request: CashbackBatchRequestDto): Result<CashbackBatchResponseDto> {
        // Same flow as getCashback, decoding CashbackBatchResponseDto on success.
        return executeRequest(CashbackBatchRequest(request)) { innerRequest ->
            runCatching {
                val response = networkFacade.executeRequest(innerRequest, networkName)
                val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName, response.requestId
                )

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<CashbackBatchResponseDto>>(responseBody.text()).data
                } else {
                    val errorDetails = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(
                        responseBody.text()
                    ).data

                    throw NetworkException.YPayApiException(
                        response.requestName, response.requestId, response.responseCode, errorDetails
                    )
                }
            }
        }
    }

    override suspend fun getMerchantIdByUrl(
        request: GetMerchantIdByUrlRequestDto,
    ): Result<GetMerchantIdResponseDto> {
        // Same flow as getCashback, decoding GetMerchantIdResponseDto on success.
        return executeRequest(GetMerchantIdByUrlRequest(request)) { innerRequest ->
            runCatching {
                val response = networkFacade.executeRequest(innerRequest, networkName)
                val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName, response.requestId
                )

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<GetMerchantIdResponseDto>>(responseBody.text()).data
                } else {
                    val errorDetails = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(
                        responseBody.text()
                    ).data

                    throw NetworkException.YPayApiException(
                        response.requestName, response.requestId, response.responseCode, errorDetails
                    )
                }
            }
        }
    }

    override suspend fun getOrderByUrl(
        request: GetOrderByUrlRequestDto,
    ): Result<GetOrderByUrlResponseDto> {
        // Same flow as getCashback, decoding GetOrderByUrlResponseDto on success.
        return executeRequest(GetOrderByUrlRequest(request)) { innerRequest ->
            runCatching {
                val response = networkFacade.executeRequest(innerRequest, networkName)
                val responseBody = response.responseBody ?: throw NetworkException.EmptyBodyException(
                    response.requestName, response.requestId
                )

                if (response.isSuccessful) {
                    serializer.decodeFromJson<Payload<GetOrderByUrlResponseDto>>(responseBody.text()).data
                } else {
                    val errorDetails = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(
                        responseBody.text()
                    ).data

                    throw NetworkException.YPayApiException(
                        response.requestName, response.requestId, response.responseCode, errorDetails
                    )
                }
            }
        }
    }

}
