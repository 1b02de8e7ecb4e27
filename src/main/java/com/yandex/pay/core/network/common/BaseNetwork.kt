/*
 * Turns a Request into an OkHttp call and suspends until the call completes. It is the shared base
 * for Network implementations, which only supply baseUrl. executeRequest picks an OkHttpClient by
 * the request's useAuth flag, builds the okhttp3.Request through toOkHttpRequest, enqueues it and
 * resumes the coroutine from the OkHttp callback. toOkHttpRequest encodes params once with the
 * serializer, so the same body feeds both the Content-Type header and the request method, and it
 * joins baseUrl, requestPath and the encoded query parameters into the URL.
 */
package com.yandex.pay.core.network.common

import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.serializer.Serializer
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

internal abstract class BaseNetwork(
    private val okHttpClients: Map<OkHttpClientKey.Authorization, OkHttpClient>,
    private val serializer: Serializer
) : Network {

    /**
     * Must parse as an http or https URL, because toHttpUrl throws IllegalArgumentException
     * otherwise and that exception reaches the caller of executeRequest.
     */
    abstract val baseUrl: String

    /**
     * Suspends while executing [Request]
     *
     * @return [Response]
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun executeRequest(request: Request): Response =
        suspendCancellableCoroutine { continuation ->
            val okHttpClient = okHttpClients[request.configuration.useAuth.toAuthKey()]

            // A missing client for the auth key fails the coroutine with OkHttpCommonException
            // instead of throwing, and the return stops before any call is built.
            if (okHttpClient == null) {
                continuation.resumeWithException(
                    NetworkException.OkHttpCommonException(
                        request.requestName,
                        "No http client provided from map"
                    )
                )
                return@suspendCancellableCoroutine
            }
            val call = okHttpClient.newCall(request.toOkHttpRequest())

            call.enqueue(object : Callback {
                // Only transport failures such as timeouts or refused connections land here, and
                // e.message may be null; every HTTP status, 4xx and 5xx included, arrives in
                // onResponse.
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(
                        NetworkException.OkHttpCommonException(request.requestName, e.message)
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    // The Response is handed over with its body unread and open, so reading and
                    // closing it is up to the caller.
                    continuation.resume(response)
                }
            })

            // Cancelling the coroutine also cancels the in-flight OkHttp call, and errors from
            // cancel are swallowed because the coroutine is already ending.
            continuation.invokeOnCancellation {
                try {
                    call.cancel()
                } catch (ex: Throwable) {
                    // There is nothing we can do here
                }
            }
        }

    private fun Headers.Builder.addAll(
        headers: Map<String, String>
    ): Headers.Builder = apply {
        // Uses add rather than set, so each entry is appended after any earlier header with the
        // same name, such as Connection; the !! cannot fail since every key comes from the map
        // itself.
        headers.keys.forEach { key ->
            add(key, headers[key]!!)
        }
    }

    private fun Request.toOkHttpRequest(): okhttp3.Request {
        val encodedRequestParameters =
            requestEncoding.encodeRequest(params(), serializer)

        val headers = createHeaders(
            body = encodedRequestParameters.body,
            additionalHeaders = additionalHeaders()
        )

        val url = baseUrl
            .toHttpUrl()
            .newBuilder()
            .addPathSegments(
                pathSegments = requestPath
            )
            .addQueryParameters(encodedRequestParameters.parameters)
            .build()

        return okhttp3.Request.Builder()
            .url(url)
            .headers(headers)
            .method(method.value, encodedRequestParameters.body)
            .build()
    }

    private fun HttpUrl.Builder.addQueryParameters(
        parameters: Map<String, String>
    ): HttpUrl.Builder = apply {
        parameters.map { (key, value) ->
            addQueryParameter(key, value)
        }
    }

    private fun createHeaders(
        body: RequestBody?,
        additionalHeaders: Map<String, String>
    ): Headers =
        Headers.Builder()
            .add(Header.Connection.value, CONNECTION_VALUE)
            .addAll(headers = additionalHeaders)
            .apply {
                // Content-Type is added only when there is a body and is taken from that body's
                // own media type.
                body?.let { add(Header.ContentType.value, "${it.contentType()}") }
            }
            .build()

    private fun Boolean.toAuthKey(): OkHttpClientKey.Authorization {
        return when (this) {
            true -> OkHttpClientKey.Authorization.YES
            false -> OkHttpClientKey.Authorization.NO
        }
    }

    private companion object {

        private const val CONNECTION_VALUE = "keep-alive"
    }
}
