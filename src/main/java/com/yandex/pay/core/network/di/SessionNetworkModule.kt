/*
 * Dagger bindings that exist once per session. They choose base URLs, the Trust service token and
 * the card-binding key resource by Environment. They bind each API interface to its implementation
 * and collect the Trust, Pay and MobPayment Network objects into a map keyed by NetworkName. They
 * also build two OkHttpClient variants, told apart by OkHttpClientKey, which share one SSL setup
 * and differ only in whether AuthInterceptor is added. Environment must be available in the
 * session graph before any of these can be resolved.
 */
package com.yandex.pay.core.network.di

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.R
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.api.pay.YPayNetwork
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl
import com.yandex.pay.core.network.api.trust.TrustApiImpl
import com.yandex.pay.core.network.api.trust.TrustNetwork
import com.yandex.pay.core.network.common.Network
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.di.mapkeys.NetworkMapKey
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.NetworkConnectionInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.trust.CardBindingEncodedKey
import com.yandex.pay.core.network.models.trust.RegionId
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.network.ssl.SSLContextCreator
import com.yandex.pay.core.network.ssl.createSSLContentCreator
import com.yandex.pay.core.network.utils.isDevBuild

import dagger.Module
import dagger.Provides
import unnamed.h70
import okhttp3.OkHttpClient
import okhttp3.Interceptor

@Module
internal class SessionNetworkModule {

    @SessionScope
    @Provides
    internal fun requestsLogger(impl: BaseRequestsLogger): RequestsLogger = impl

    @SessionScope
    @Provides
    internal fun provideTrustApiBaseUrl(environment: Environment): TrustApiBaseUrl =
        TrustApiBaseUrl(
            url = when (environment) {
                // SANDBOX has no Trust URL of its own. Both SANDBOX and PROD resolve to the
                // production Trust URL, and only DEV differs.
                Environment.DEV -> TRUST_DEV_URL
                Environment.SANDBOX, Environment.PROD -> TRUST_PROD_URL
            }
        )

    @SessionScope
    @Provides
    internal fun provideTrustEnvironment(environment: Environment): TrustEnvironment =
        TrustEnvironment(
            CardBindingEncodedKey(
                id = if (environment.isDevBuild()) R.raw.yandexpay_bindings_key_stage
                else R.raw.yandexpay_bindings_key_prod,
            ),
            ServiceToken(
                token = when (environment) {
                    // The dev token is used only for DEV. SANDBOX and PROD share the production
                    // token.
                    Environment.DEV -> TRUST_SERVICE_DEV_TOKEN
                    Environment.SANDBOX, Environment.PROD -> TRUST_SERVICE_PROD_TOKEN
                }
            ),
            RegionId(id = REGION_ID)
        )

    @SessionScope
    @Provides
    internal fun provideTrustApi(impl: TrustApiImpl): TrustApi = impl

    @SessionScope
    @Provides
    internal fun provideMobilePaymentApi(impl: MobilePaymentApiImpl): MobilePaymentApi = impl

    @SessionScope
    @Provides
    internal fun provideMobilePaymentApiBaseUrl(environment: Environment): MobilePaymentApiBaseUrl =
        MobilePaymentApiBaseUrl(
            url = when (environment) {
                // As with Trust, SANDBOX uses the production mobile-payment URL.
                Environment.DEV -> MOBPAYMENT_DEV_URL
                Environment.SANDBOX, Environment.PROD -> MOBPAYMENT_PROD_URL
            }
        )

    @SessionScope
    @Provides
    internal fun providePayApiBaseUrl(environment: Environment): PayApiBaseUrl =
        PayApiBaseUrl(
            url = when (environment) {
                // Pay is the only API with a separate sandbox host, giving three distinct URLs.
                Environment.DEV -> PAY_DEV_URL
                Environment.SANDBOX -> PAY_SANDBOX_URL
                Environment.PROD -> PAY_PROD_URL
            }
        )

    @SessionScope
    @Provides
    internal fun provideYPayApi(impl: YPayApiImpl): YPayApi = impl

    /**
     * These three bindings feed a map of Network keyed by NetworkName, so callers can look up a
     * network by name instead of injecting each class.
     */
    @NetworkMapKey(NetworkName.Trust)
    @Provides
    internal fun trustNetwork(impl: TrustNetwork): Network = impl

    @Provides
    @NetworkMapKey(NetworkName.Pay)
    internal fun ypayNetwork(impl: YPayNetwork): Network = impl

    @SessionScope
    @Provides
    @NetworkMapKey(NetworkName.MobPayment)
    internal fun mobilePaymentNetwork(impl: MobilePaymentNetwork): Network = impl

    /**
     * The SSL setup depends only on whether the build counts as dev. Both OkHttp clients share
     * this one session-scoped instance.
     */
    @SessionScope
    @Provides
    internal fun provideSslContentCreator(
        environment: Environment,
    ): SSLContextCreator =
        createSSLContentCreator(environment.isDevBuild())

    /**
     * The client for authorized requests. The builder first gets its SSL configuration, then the
     * interceptors are added in the order listed, and only then is the client built from it.
     */
    @SessionScope
    @Provides
    @OkHttpClientKey(withAuth = OkHttpClientKey.Authorization.YES)
    internal fun provideAuthOkHttpClient(
        sslContextCreator: SSLContextCreator,
        authInterceptor: AuthInterceptor,
        sessionIdInterceptor: SessionIdInterceptor,
        formIdInterceptor: FormIdInterceptor,
        versionInterceptor: VersionInterceptor,
        networkConnectionInterceptor: NetworkConnectionInterceptor,
    ): OkHttpClient = h70()
        .also { builder ->
            sslContextCreator.createSSLConfiguredClient(builder)
        }
        .also { builder ->
            val interceptors = listOf<Interceptor>(
                authInterceptor,
                sessionIdInterceptor,
                formIdInterceptor,
                versionInterceptor,
                networkConnectionInterceptor,
            )
            // Adding in list order puts AuthInterceptor first and NetworkConnectionInterceptor
            // last. Reordering the list changes the order in which the interceptors see each
            // request.
            interceptors.forEach {
                builder.c.add(it)
            }
        }
        .let { builder -> OkHttpClient(builder) }

    /**
     * The same as the authorized client minus AuthInterceptor. The other four interceptors keep
     * the same relative order, so the two clients differ only in authorization.
     */
    @SessionScope
    @Provides
    @OkHttpClientKey(withAuth = OkHttpClientKey.Authorization.NO)
    internal fun provideNoAuthOkHttpClient(
        sslContextCreator: SSLContextCreator,
        sessionIdInterceptor: SessionIdInterceptor,
        formIdInterceptor: FormIdInterceptor,
        versionInterceptor: VersionInterceptor,
        networkConnectionInterceptor: NetworkConnectionInterceptor,
    ): OkHttpClient = h70()
        .also { builder ->
            sslContextCreator.createSSLConfiguredClient(builder)
        }
        .also { builder ->
            val interceptors = listOf<Interceptor>(
                sessionIdInterceptor,
                formIdInterceptor,
                versionInterceptor,
                networkConnectionInterceptor,
            )
            interceptors.forEach {
                builder.c.add(it)
            }
        }
        .let { builder -> OkHttpClient(builder) }

    companion object {

        /**
         * Pay base URLs for DEV, SANDBOX and PROD. Like the other URLs here, they end with a
         * slash, so relative endpoint paths are appended under this base.
         */
        private const val PAY_DEV_URL = "https://test.pay.payments.example/"
        private const val PAY_SANDBOX_URL = "https://sandbox.pay.payments.example/"
        private const val PAY_PROD_URL = "https://pay.payments.example/"

        private const val TRUST_DEV_URL = "https://pci-test.trust.example/"
        private const val TRUST_PROD_URL = "https://trust.payments.example/"

        /**
         * The tokens are chosen by environment in provideTrustEnvironment.
         */
        private const val TRUST_SERVICE_DEV_TOKEN = "<trust-service-dev-token>"
        private const val TRUST_SERVICE_PROD_TOKEN =
            "<trust-service-prod-token>"
        private const val REGION_ID = 225

        private const val MOBPAYMENT_DEV_URL =
            "https://mobpayment-test.payments.example/"
        private const val MOBPAYMENT_PROD_URL = "https://mobpayment.payments.example/"
    }
}
