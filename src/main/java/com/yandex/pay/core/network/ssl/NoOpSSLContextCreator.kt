/*
 * Returns the builder untouched, leaving OkHttp's default SSL setup in place.
 */
package com.yandex.pay.core.network.ssl

import okhttp3.OkHttpClient

internal class NoOpSSLContextCreator : SSLContextCreator {

    override fun createSSLConfiguredClient(
        httpBuilder: OkHttpClient.Builder
    ): OkHttpClient.Builder = httpBuilder
}
