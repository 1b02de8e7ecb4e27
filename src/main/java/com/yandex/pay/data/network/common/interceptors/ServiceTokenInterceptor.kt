/*
 * Appends the service token header to each request that passes through an OkHttp client using this
 * interceptor, then forwards the rewritten request down the chain.
 */
package com.yandex.pay.data.network.common.interceptors

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.models.trust.ServiceToken
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class ServiceTokenInterceptor(
    private val serviceToken: ServiceToken
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException if the chain is not OkHttp's RealInterceptorChain.
        return (chain as RealInterceptorChain).run {
            val newRequest = request().newBuilder()
                .addHeader(Header.ServiceToken.value, serviceToken.value)
                .build()
            chain.proceed(newRequest)
        }
    }
}
