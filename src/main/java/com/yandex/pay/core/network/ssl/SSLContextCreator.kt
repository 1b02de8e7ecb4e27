/*
 * Lets a strategy adjust an OkHttp builder's SSL settings before the client is built.
 */
package com.yandex.pay.core.network.ssl

import okhttp3.OkHttpClient

internal interface SSLContextCreator {

    fun createSSLConfiguredClient(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder
}
