/*
 * Turns Request objects into OkHttp calls against the subclass's baseUrl, sends them through the
 * shared OkHttpClient and decodes JSON replies with the given Serializer. executeRequest calls
 * sendRequest, which wraps OkHttp's enqueue callback in a cancellable coroutine. sendRequest uses
 * toOkHttpRequest to build the headers, URL and body from the request's method, path and encoded
 * params. Non-success codes and missing bodies are raised as NetworkException, and executeRequest
 * turns them into null.
 */
package com.yandex.pay.data.network.common

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.decodeFromJson
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

internal abstract class BaseApi(
    val serializer: Serializer,
    private val client: OkHttpClient,
) {
    abstract val baseUrl: String

    private fun Headers.Builder.addAll(headers: Map<String, String>): Headers.Builder {
        // Uses add, not set, so a name that is already present, such as the form id header, gets a
        // second value instead of being replaced.
        headers.keys.forEach { add(it, headers[it]!!) }

        return this
    }

    private fun HttpUrl.Builder.addQueryParameters(parameters: Map<String, String>): HttpUrl.Builder {
        parameters.forEach { (key, value) -> addQueryParameter(key, value) }

        return this
    }

    // Any failure while sending, checking or decoding yields null.
    suspend inline fun <reified T> executeRequest(request: Request): T? = runCatching {
        // runCatching catches every Throwable, including CancellationException, so a cancelled
        // call also ends as null.
        val response = sendRequest(request)

        if (response.isSuccessful.not()) {
            // The body is never read on this path, so the response is closed here before throwing.
            response.close()
            throw NetworkException.BadCodeException(request.requestName, response.requestId(), response.code)
        }

        // string() reads and closes the body, and a null body becomes EmptyBodyException.
        val body = response.body
            ?.string()
            ?: throw NetworkException.EmptyBodyException(request.requestName, response.requestId())

        serializer.decodeFromJson<T>(body)
    }.getOrNull()

    suspend fun sendRequest(request: Request): Response {
        return suspendCancellableCoroutine { continuation ->
            val okHttpCall = client.newCall(request.toOkHttpRequest())

            okHttpCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // The IOException is not passed on; only the request name reaches the thrown
                    // NetworkException.
                    continuation.resumeWithException(
                        NetworkException.OkHttpCommonException(request.requestName, null)
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    // The response is handed over unclosed, so the caller must close it, either by
                    // reading the body or by calling close.
                    continuation.resumeWith(Result.success(response))
                }
            })

            // Cancelling the coroutine cancels the OkHttp call, and runCatching keeps any error
            // from cancel out of the handler.
            continuation.invokeOnCancellation { runCatching { okHttpCall.cancel() } }
        }
    }

    private fun Request.toOkHttpRequest(): okhttp3.Request {
        // Encoding yields both an optional body and query parameters, and those parameters go into
        // the URL whatever the method is.
        val bodyParameters = requestEncoding.encodeRequest(params(), serializer)
        // The form id header is always sent with an empty value, ahead of the request's own
        // headers.
        val headers = Headers.Builder().add(Header.FormId.value, "").addAll(additionalHeaders()).build()
        // GET and DELETE send no body. POST and PUT fall back to EMPTY_BODY because OkHttp rejects
        // a null body for those methods.
        val body = when (method) {
            RestMethod.GET,
            RestMethod.DELETE -> null
            RestMethod.POST,
            RestMethod.PUT -> bodyParameters.body ?: EMPTY_BODY
        }

        // toHttpUrl throws on a malformed baseUrl, and inside executeRequest that failure also
        // ends as null.
        val url = baseUrl.toHttpUrl().newBuilder()
            .addPathSegments(requestPath)
            .addQueryParameters(bodyParameters.parameters)
            .build()

        return okhttp3.Request.Builder()
            .url(url)
            .headers(headers)
            .method(method.value, body)
            .build()
    }

    /**
     * Gives an empty string when the response has no request id header.
     */
    fun Response.requestId(): String = header(Header.RequestId.value) ?: ""

    private companion object {
        val EMPTY_BODY: RequestBody = "".toRequestBody()
    }
}
