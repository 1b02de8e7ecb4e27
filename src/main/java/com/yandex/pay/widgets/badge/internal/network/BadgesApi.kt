/*
 * Fetches the badge remote configuration over HTTP and returns it as a Result instead of throwing.
 * getRemoteConfig builds a GetRemoteConfigRequest from the configured merchant id and the
 * environment's service token. It sends the request to the frontback URL through NetworkExecutor,
 * checks the body and status code, and decodes the JSON with Serializer. sendRequest runs the same
 * steps generically, keyed on its reified result type.
 */
package com.yandex.pay.widgets.badge.internal.network

import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig.GetRemoteConfigRequest
import com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig.RemoteConfigDto
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkExecutor
import com.yandex.pay.widgets.common.network.api.NetworkUrl
import com.yandex.pay.widgets.common.network.exceptions.NetworkException
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.serializer.Serializer
import com.yandex.pay.widgets.common.network.serializer.decodeFromJson

@BadgesScope
internal class BadgesApi(
    private val badgesConfig: BadgesConfig,
    private val networkEnvironment: NetworkEnvironment,
    private val networkExecutor: NetworkExecutor,
    private val serializer: Serializer,
) {
    /**
     * Built once per instance from the environment, so every request from this instance targets
     * the same base URL.
     */
    private val frontbackUrl: NetworkUrl = NetworkUrl(networkEnvironment.frontbackUrl)

    private suspend inline fun <reified T> sendRequest(
        baseUrl: NetworkUrl,
        request: Request,
    ): Result<T> {
        // runCatching is inline, so the return statements inside leave sendRequest itself; any
        // exception thrown before them becomes a failed Result.
        return runCatching {
            val response = networkExecutor.executeRequest(baseUrl, request)

            val body = response.body
            // The body is checked before the status code, so an error response with no body fails
            // with EmptyBodyException rather than BadCodeException.
            if (body == null) {
                throw NetworkException.EmptyBodyException(request.requestName)
            }

            if (!response.isSuccessful) {
                throw NetworkException.BadCodeException(
                    requestName = request.requestName,
                    code = response.code,
                )
            }

            val content = body.string()

            // For Unit the body is still read but ignored; any other type is decoded, and the
            // inner runCatching turns decode errors into a failure.
            return when (T::class) {
                Unit::class -> {
                    Result.success(Unit as T)
                }

                else -> {
                    runCatching {
                        serializer.decodeFromJson<T>(content)
                    }
                }
            }
        }
    }

    suspend fun getRemoteConfig(
    ): Result<RemoteConfigDto> {
        val request = GetRemoteConfigRequest(
            merchantId = badgesConfig.merchantId.value,
            serviceToken = networkEnvironment.serviceToken,
        )

        return runCatching {
            val response = networkExecutor.executeRequest(frontbackUrl, request)

            val body = response.body
            if (body == null) {
                throw NetworkException.EmptyBodyException(request.requestName)
            }

            if (!response.isSuccessful) {
                throw NetworkException.BadCodeException(
                    requestName = request.requestName,
                    code = response.code,
                )
            }

            val content = body.string()
            val config = serializer.decodeFromJson<RemoteConfigDto>(content)
            // Decode errors thrown on the line above are caught by the enclosing runCatching and
            // come back as a failed Result.
            return Result.success(config)
        }
    }

}
