/*
 * Runs a Request on the IO dispatcher through the Network registered under the given NetworkName.
 * A 403 response triggers logout through authFacade. Every response, successful or not, is wrapped
 * into a NetworkResponse carrying the X-Request-Id header.
 */
package com.yandex.pay.core.network.common

import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response

internal class NetworkFacade(
    private val dispatchers: CoroutineDispatchers,
    private val networks: Map<NetworkName, Network>,
    private val authFacade: IAuthFacade
) {

    private suspend fun Response.checkSpecificCodes() = apply {
        // Logout happens as a side effect, and the 403 response is still returned normally to the
        // caller.
        if (code == RequestCode.FORBIDDEN.value) {
            authFacade.logout()
        }
    }

    private fun Response.requestId(): String {
        // An absent header yields an empty string rather than null.
        return header(Header.RequestId.value) ?: ""
    }

    private fun Response.toNetworkResponse(requestName: String) =
        NetworkResponse(
            requestName,
            requestId(),
            code,
            isSuccessful,
            body
        )

    suspend fun executeRequest(request: Request, networkName: NetworkName): NetworkResponse {
        return withContext(dispatchers.io) {
            // An unregistered NetworkName is a wiring error and throws IllegalStateException.
            val network = networks[networkName] ?: error("implementation for $networkName must be provided!")

            val response: NetworkResponse = network.executeRequest(request)
                .checkSpecificCodes()
                .toNetworkResponse(request.requestName)
            response
        }
    }
}
