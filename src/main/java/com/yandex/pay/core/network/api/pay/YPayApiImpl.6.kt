package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.ContactsResponseDto
import com.yandex.pay.core.network.models.Payload
import com.yandex.pay.core.network.models.UserInfoDto
import com.yandex.pay.core.network.models.UserPaymentMethodsDto
import com.yandex.pay.core.network.request.user.GetUserContactRequest
import com.yandex.pay.core.network.request.user.GetUserContactsRequest
import com.yandex.pay.core.network.request.user.GetUserInfoRequest
import com.yandex.pay.core.network.request.user.GetUserPaymentMethodsRequest
import com.yandex.pay.core.network.response.error.YPayApiErrorDetails
import com.yandex.pay.core.network.serializer.Serializer

@Suppress("TooManyFunctions")
internal class YPayApiImpl(
    private val networkFacade: NetworkFacade,
    private val serializer: Serializer,
    private val networkName: NetworkName,
) : YPayApi {

    /**
     * Each call yields a Result instead of throwing: runCatching turns a missing body, a decode
     * failure or an API error status into Result.failure. executeRequest(request) is not shown, so
     * what it adds around this block is not stated here.
     */
    override suspend fun getUserContact(
        request: GetUserContactRequest,
    ): Result<ContactDto> = executeRequest(request) { req ->
        runCatching {
            val res = networkFacade.executeRequest(req, networkName)
            // A missing body fails even for a successful status, so callers never get a null
            // payload; the error carries requestName and requestId for tracing.
            val body = res.responseBody ?: throw NetworkException.EmptyBodyException(
                requestName = res.requestName,
                requestId = res.requestId
            )

            if (res.isSuccessful) {
                // Only the data field of the Payload wrapper is returned. body.string() is read
                // once per branch, since a response body stream can normally be consumed only
                // once.
                return@runCatching serializer.decodeFromJson<Payload<ContactDto>>(body.string()).data
            } else {
                // A non-successful status is expected to carry a Payload of YPayApiErrorDetails.
                // If that JSON does not decode, the serializer's exception becomes the failure
                // instead of YPayApiException.
                val error = serializer.decodeFromJson<Payload<YPayApiErrorDetails>>(body.string()).data
                // The HTTP response code is kept next to the decoded details, so callers can
                // branch on either.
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
     * Same flow as getUserContact, decoding a ContactsResponseDto on success.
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
     * Same flow as getUserContact, decoding a UserInfoDto on success.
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
     * Same flow as getUserContact, decoding a UserPaymentMethodsDto on success. A change to the
     * error handling has to be made in all four methods.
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

}
