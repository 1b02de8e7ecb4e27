/*
 * Turns a Request into an OkHttp call and suspends until the call finishes. toOkHttpRequest
 * encodes the params, merges the caller's headers with fixed platform and SDK headers, and appends
 * the request path and query to the base NetworkUrl. executeRequest then enqueues the call and
 * resumes the coroutine from the OkHttp callback.
 */
package com.yandex.pay.widgets.common.network.api

import com.yandex.pay.widgets.common.network.exceptions.NetworkException
import com.yandex.pay.widgets.common.network.requests.Header
import com.yandex.pay.widgets.common.network.requests.Request
import com.yandex.pay.widgets.common.network.serializer.Serializer
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

internal class NetworkExecutor(
    private val okHttpClient: OkHttpClient,
    private val serializer: Serializer
) {

    /**
     * Headers.Builder.add appends, so a caller header whose name matches a fixed header added
     * later yields two values instead of being replaced.
     */
    private fun addAll(builder: Headers.Builder, headers: Map<String, String>): Headers.Builder {
        val it = headers.keys.iterator()
        while (it.hasNext()) {
            val name = it.next()
            builder.add(name, headers[name]!!)
        }
        return builder
    }

    private fun addQueryParameters(builder: HttpUrl.Builder, parameters: Map<String, String>): HttpUrl.Builder {
        for ((key, value) in parameters.entries) {
            builder.addQueryParameter(key, value)
        }
        return builder
    }

    private fun createHeaders(data: RequestBody?, headers: Map<String, String>): Headers {
        val builder = addAll(Headers.Builder(), headers)
        builder.add(Header.Platform.value, HEADER_PLATFORM)
        builder.add(Header.SdkType.value, HEADER_SDK_TYPE)
        builder.add(Header.SdkVersion.value, "2.9.0")

        // Content-Type comes from the encoded body, so an encoding that produces no body sends no
        // Content-Type.
        if (data != null) {
            builder.add(Header.ContentType.value, data.contentType().toString())
        }

        return builder.build()
    }

    private fun toOkHttpRequest(request: Request, url: NetworkUrl): okhttp3.Request {
        // The encoding returns an optional body plus query parameters, and both are applied below.
        val data = request.requestEncoding.encodeRequest(request.params(), serializer)
        val headers = createHeaders(data.body, request.additionalHeaders())
        // parse the base url, then reopen it for the request path and query
        // The base must be an absolute URL.
        val urlBuilder = url.value.toHttpUrl().newBuilder()
        urlBuilder.addPathSegments(request.requestPath)
        addQueryParameters(urlBuilder, data.parameters)
        return okhttp3.Request.Builder()
            .url(urlBuilder.build())
            .headers(headers)
            .method(request.method.value, data.body)
            .build()
    }

    /**
     * The Response comes back unread and unclosed whatever its status code, so the caller must
     * read and close it. Encoding or URL errors are thrown straight from this call, because the
     * request is built inside the suspend block.
     */
    public suspend fun executeRequest(networkUrl: NetworkUrl, request: Request): Response {
        return suspendCancellableCoroutine { continuation ->
            val call: Call = okHttpClient.newCall(toOkHttpRequest(request, networkUrl))
            call.enqueue(object : Callback {

                // Only transport IOExceptions land here, and the original exception is reduced to
                // its message.
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(
                        NetworkException.OkHttpCommonException(request.requestName, e.message)
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(response)
                }
            })

            // Cancelling the coroutine cancels the in-flight call, and any error from cancel is
            // ignored.
            continuation.invokeOnCancellation {
                try {
                    call.cancel()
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
