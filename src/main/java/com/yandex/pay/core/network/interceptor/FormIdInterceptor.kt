/*
 * Adds the form id header to each request when the holder currently has a form id, and leaves the
 * request unchanged otherwise.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.session.FormIdHolder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class FormIdInterceptor(private val formIdHolder: FormIdHolder) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The form id is read again on every request, so later changes in the holder apply to
        // later calls.
        val request = chain.request().newBuilder()
            .addHeader(Header.FormId, formIdHolder.formId?.value)
            .build()
        return chain.proceed(request)
    }

    private fun Request.Builder.addHeader(
        header: Header,
        value: String?
    ): Request.Builder {
        // A null value skips the header entirely rather than sending an empty one.
        if (value != null) {
            header(header.value, value)
        }

        return this
    }
}
