/*
 * Installs an SSL socket factory on an OkHttp builder. The factory is built from trust managers
 * obtained once, when the instance is created.
 */
package com.yandex.pay.core.network.ssl

import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Configures the SSL context with the platform's default trust managers
 * and keeps the default hostname verification.
 */
internal class TrustAllSSLContextCreator : SSLContextCreator {

    private val trustManagers: Array<TrustManager> =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            // A null KeyStore makes the factory fall back to the platform's default trust
            // material.
            init(null as KeyStore?)
        }.trustManagers

    override fun createSSLConfiguredClient(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        SSLContext.getInstance("SSL")?.also { sslContext ->
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            httpBuilder.sslSocketFactory(
                sslSocketFactory,
                trustManagers.filterIsInstance<X509TrustManager>().first()
            )
        }
        return httpBuilder
    }
}
