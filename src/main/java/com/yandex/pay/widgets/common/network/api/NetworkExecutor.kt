package com.yandex.pay.widgets.common.network.api

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.yandex.pay.widgets.common.network.exceptions.NetworkException
import com.yandex.pay.widgets.common.network.requests.Header
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.serializer.Serializer
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.MJ
import unnamed.Oe
import unnamed.Pg0
import unnamed.Ve
import unnamed.Vf0
import unnamed.Xf0
import unnamed.YH
import unnamed.Zf0
import unnamed.aI
import unnamed.ag0
import unnamed.i70
import unnamed.ie0

internal class NetworkExecutor(
    private val okHttpClient: i70,
    private val serializer: Serializer
) {

    private fun addAll(builder: YH, headers: Map<String, String>): YH {
        val it = headers.keys.iterator()
        while (it.hasNext()) {
            val name = it.next()
            // The value lookup cannot be null because the name comes from the same map's keys.
            builder.a(name, headers[name]!!)
        }
        return builder
    }

    private fun addQueryParameters(builder: MJ, parameters: Map<String, String>): MJ {
        for ((key, value) in parameters.entries) {
            builder.b(key, value)
        }
        return builder
    }

    private fun createHeaders(data: ag0?, headers: Map<String, String>): aI {
        val builder = addAll(YH(), headers)
        // Fixed headers are added after the caller's headers, so a caller cannot leave them out.
        builder.a(Header.Platform.value, HEADER_PLATFORM)
        builder.a(Header.SdkType.value, HEADER_SDK_TYPE)
        builder.a(Header.SdkVersion.value, "2.9.0")

        // Content-Type is sent only when the encoding produced a body; requests without a body
        // carry none.
        if (data != null) {
            // the body's media type
            val contentType = data as Zf0
            builder.a(Header.ContentType.value, contentType.a.toString())
        }

        return builder.c()
    }

    private fun toOkHttpRequest(request: Request, url: NetworkUrl): Xf0 {
        val data = request.requestEncoding.encodeRequest(request.params(), serializer)
        val headers = createHeaders(data.body, request.additionalHeaders())
        // parse the base url, then reopen it for the request path and query
        val builder = MJ()
        // A null base resolves url.value on its own, so it must be an absolute URL.
        builder.e(null, url.value)
        val urlBuilder = builder.c().f()
        // The request path is appended to the base URL's path, so a base ending without a slash
        // may still join correctly.
        urlBuilder.a(request.requestPath)
        addQueryParameters(urlBuilder, data.parameters)
        val requestBuilder = Vf0()
        requestBuilder.a = urlBuilder.c()
        requestBuilder.c = headers.g()
        requestBuilder.e(request.method.value, data.body)
        return requestBuilder.b()
    }

    public suspend fun executeRequest(networkUrl: NetworkUrl, request: Request): Pg0 {
        return suspendCancellableCoroutine { continuation ->
            val call: Oe = okHttpClient.a(toOkHttpRequest(request, networkUrl))
            FirebasePerfOkHttpClient.enqueue(call, object : Ve {

                override fun onFailure(call: Oe, e: IOException) {
                    // IOExceptions surface as OkHttpCommonException carrying the request name;
                    // HTTP error statuses still arrive through onResponse.
                    continuation.resumeWithException(
                        NetworkException.OkHttpCommonException(request.requestName, e.message)
                    )
                }

                override fun onResponse(call: Oe, response: Pg0) {
                    continuation.resume(response)
                }
            })

            // Cancelling the coroutine also cancels the call; any failure while cancelling is
            // ignored so cancellation itself cannot throw.
            continuation.invokeOnCancellation {
                try {
                    // cancel the pending call
                    (call as ie0).d()
                } catch (e: Throwable) {

                }
            }
        }
    }

    private companion object {
        @Deprecated("backend wants us to use this value")
        const val HEADER_PLATFORM = "android"

        @Deprecated("backend wants us to use this value")
        const val HEADER_SDK_TYPE = "external"
    }
}
