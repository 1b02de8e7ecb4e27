package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.banks.AvailableBankResponseDto
import com.yandex.pay.core.network.models.cashback.ButtonCashbackDto
import com.yandex.pay.core.network.request.banks.AvailablePaymentsBanksRequest
import com.yandex.pay.core.network.request.cashback.ButtonCashbackRequest
import com.yandex.pay.core.network.request.common.BankLogosRequest
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.Serializer

/**
 * Implements YPayApi over a single NetworkFacade, sending every request to the one networkName
 * given here. Each call returns a Result, so failures come back as values instead of being thrown
 * to the caller.
 */
internal class YPayApiImpl internal constructor(
    private val networkFacade: NetworkFacade,
    private val serializer: Serializer,
    private val networkName: NetworkName,
) : YPayApi {

    override suspend fun getAvailableBanks(
        request: AvailablePaymentsBanksRequest,
    ): Result<AvailableBankResponseDto> = executeRequest(request) { sentRequest ->
        runCatching {
            // Runs inside runCatching, so transport failures also end up as a failed Result.
            val result = networkFacade.executeRequest(
                request = sentRequest,
                networkName = networkName,
            )
            // The body is checked before the status, so an empty response fails with
            // EmptyBodyException whether or not the request succeeded.
            val body = result.responseBody ?: throw NetworkException.EmptyBodyException(
                requestName = result.requestName,
                requestId = result.requestId,
            )
            if (result.isSuccessful()) {
                // The payload's data field is the result; the wrapper itself is dropped.
                serializer.decodeFromJson<Payload<AvailableBankResponseDto>>(body.text()).data
            } else {
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.text())
                // Error responses are decoded from the same Payload wrapper as successes; if that
                // decode fails, runCatching returns the serializer's exception instead of
                // YPayApiException.
                throw NetworkException.YPayApiException(
                    requestName = result.requestName,
                    requestId = result.requestId,
                    responseCode = result.responseCode,
                    apiError = error.data,
                )
            }
        }
    }

    /**
     * The map is returned as the server keyed it; an empty map is a valid success.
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
                // Same status and body handling as getAvailableBanks, only the decoded type
                // differs.
                if (result.isSuccessful()) {
                    serializer.decodeFromJson<Payload<Map<String, BankLogoDto>>>(body.text()).data
                } else {
                    val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.text())
                    throw NetworkException.YPayApiException(
                        requestName = result.requestName,
                        requestId = result.requestId,
                        responseCode = result.responseCode,
                        apiError = error.data,
                    )
                }
            }
        }
    }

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
            // Same status and body handling as getAvailableBanks, only the decoded type differs.
            if (result.isSuccessful()) {
                serializer.decodeFromJson<Payload<ButtonCashbackDto>>(body.text()).data
            } else {
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.text())
                throw NetworkException.YPayApiException(
                    requestName = result.requestName,
                    requestId = result.requestId,
                    responseCode = result.responseCode,
                    apiError = error.data,
                )
            }
        }
    }

    /**
     * Unlike the other calls, success needs no body and yields Unit, so an empty success response
     * is not an error here.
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
            if (!result.isSuccessful()) {
                // Even on failure a body is required: an error response with no body becomes
                // EmptyBodyException, not YPayApiException, so the response code is not kept.
                val body = result.responseBody ?: throw NetworkException.EmptyBodyException(
                    requestName = result.requestName,
                    requestId = result.requestId,
                )
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.text())
                throw NetworkException.YPayApiException(
                    requestName = result.requestName,
                    requestId = result.requestId,
                    responseCode = result.responseCode,
                    apiError = error.data,
                )
            }
        }
    }
}
