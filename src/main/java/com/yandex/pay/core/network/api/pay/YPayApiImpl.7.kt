package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.PersonalizationTokenResponseDto
import com.yandex.pay.core.network.models.UserSettingsResponseDto
import com.yandex.pay.core.network.models.tfacodechallenge.TfaCodeChallengeResponseDto
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentResendTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitResendTfaCodeRequest
import com.yandex.pay.core.network.request.user.GetPersonalizationTokenRequest
import com.yandex.pay.core.network.request.user.GetUserSettingsRequest
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.Serializer

/**
 * networkName is passed to every facade call, so all four endpoints share one network target.
 */
internal class YPayApiImpl(
    private val networkFacade: NetworkFacade,
    private val serializer: Serializer,
    private val networkName: NetworkName,
) : YPayApi {

    /**
     * Every failure, whether transport, missing body, decoding or API error, comes back inside the
     * Result; this method does not throw for them.
     */
    override suspend fun getUserSettings(request: GetUserSettingsRequest): Result<UserSettingsResponseDto> {
        // This lambda parameter shadows the method's request, so the facade gets whatever
        // executeRequest passes in, not necessarily the original object.
        return executeRequest(request) { request ->
            runCatching {
                val response = networkFacade.executeRequest(request, networkName)
                // The lazy-message lambda throws before requireNotNull can build its own
                // exception, so callers see EmptyBodyException rather than
                // IllegalArgumentException; runCatching then turns it into a failed Result.
                val body = requireNotNull(response.responseBody) {
                    throw NetworkException.EmptyBodyException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                    )
                }

                if (response.isSuccessful) {
                    // The body is read exactly once on either branch; a second string() call on
                    // the same body would need a body that can be re-read.
                    serializer.decodeFromJson<Payload<UserSettingsResponseDto>>(body.string())
                        .data
                } else {
                    // If the error body does not decode as Payload<YPayApiErrorDetails>, the
                    // decoding exception becomes the failure and no YPayApiException is raised, so
                    // the HTTP code is lost.
                    val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string())
                        .data
                    // Non-2xx responses with a body end up as Result.failure carrying the server's
                    // error details and HTTP code, never as a success value.
                    throw NetworkException.YPayApiException(
                        requestName = response.requestName,
                        requestId = response.requestId,
                        httpCode = response.responseCode,
                        errorDetails = error,
                    )
                }
            }
        }
    }

    /**
     * Uses the same pattern as getUserSettings: missing body, API error and decoding failure each
     * become Result.failure.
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
                        httpCode = response.responseCode,
                        errorDetails = error,
                    )
                }
            }
        }
    }

    /**
     * Uses the same pattern as getUserSettings, decoding a TfaCodeChallengeResponseDto on success.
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
                        httpCode = response.responseCode,
                        errorDetails = error,
                    )
                }
            }
        }
    }

    /**
     * Same as resendPrepaymentTfaCode, but for the split request; both decode the same response
     * type.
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
                        httpCode = response.responseCode,
                        errorDetails = error,
                    )
                }
            }
        }
    }
}
