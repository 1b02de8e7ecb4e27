/*
 * Stamps every request with the session id fixed at construction, replacing any existing header of
 * that name.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.models.session.SessionId
import okhttp3.Interceptor
import okhttp3.Response

internal class SessionIdInterceptor(private val sessionId: SessionId) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            header(Header.SessionId.value, sessionId.value)
        }.build()

        return chain.proceed(request)
    }
}
