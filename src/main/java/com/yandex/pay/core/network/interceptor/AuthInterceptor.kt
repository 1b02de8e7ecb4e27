/*
 * Attaches the current OAuth token to each outgoing request, or fails the call before it reaches
 * the network when no token is available.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.network.common.Header
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class AuthInterceptor(private val authFacade: IAuthFacade) : Interceptor {

    /**
     * The token state is read once per request, and only Authorized proceeds; Empty and Initial
     * throw IOException, so OkHttp reports the call as failed.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = when (val state = authFacade.currentState) {
        is TokenState.Authorized -> {
            val oAuthToken = state.token
            val request = chain.request().newBuilder().apply {
                // header() replaces any existing Authorization value, giving for example "OAuth
                // abc" for token abc.
                header(Header.Authorization.value, "$AUTHORIZATION_HEADER_PREFIX $oAuthToken")
            }.build()
            chain.proceed(request)
        }
        is TokenState.Empty -> {
            throw IOException("empty oauth token")
        }
        is TokenState.Initial -> {
            throw IOException("initial oauth token")
        }
    }

    private companion object {
        private const val AUTHORIZATION_HEADER_PREFIX = "OAuth"
    }
}
