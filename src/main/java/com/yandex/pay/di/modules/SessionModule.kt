/*
 * Supplies per-session objects: the environment and merchant data from the session's BaseConfig, a
 * SessionConfig, a service token chosen by environment, the session id, and an OkHttpClient with
 * fixed timeouts and three interceptors. Every binding is SessionScope, so within one session
 * component each value is created once and shared. In particular, the session id is fixed when it
 * is first needed, and the same id reaches SessionConfig and every SessionId consumer.
 */
package com.yandex.pay.di.modules

import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.MerchantId
import com.yandex.pay.RedirectionConfigImpl
import com.yandex.pay.SessionConfig
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.data.metrica.MetricaImpl
import com.yandex.pay.data.network.common.interceptors.ServiceTokenInterceptor
import com.yandex.pay.data.redirection.RedirectionConfig
import com.yandex.pay.data.session.SessionIdGenerator
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
internal interface SessionModule {

    @SessionScope
    @Binds
    fun metrica(impl: MetricaImpl): Metrica

    @SessionScope
    @Binds
    fun bindRedirectionConfig(impl: RedirectionConfigImpl): RedirectionConfig

    companion object {
        private const val SERVICE_PROD_TOKEN = "SERVICE_PROD_TOKEN_PLACEHOLDER"
        private const val SERVICE_DEV_TOKEN = "SERVICE_DEV_TOKEN_PLACEHOLDER"

        /**
         * In seconds; the same limit applies to the whole call, to reading and to connecting.
         */
        private const val NETWORK_TIMEOUT = 30L

        private fun OkHttpClient.Builder.configureTimeout(): OkHttpClient.Builder {
            return apply {
                callTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
                readTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
                connectTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
            }
        }

        private fun OkHttpClient.Builder.addInterceptors(
            interceptors: List<Interceptor>,
        ): OkHttpClient.Builder {
            // Interceptors are added in list order, and OkHttp runs application interceptors in
            // the order they were added.
            return apply { interceptors.forEach { interceptor -> addInterceptor(interceptor) } }
        }

        @SessionScope
        @Provides
        fun provideEnvironment(config: BaseConfig): Environment = config.environment

        @SessionScope
        @Provides
        fun provideMerchantData(config: BaseConfig): MerchantData = config.merchantData

        @SessionScope
        @Provides
        fun provideSessionConfig(
            config: BaseConfig,
            sessionId: SessionId,
        ): SessionConfig {
            return SessionConfig(
                sessionId = sessionId.value,
                merchantId = MerchantId(config.merchantData.id.value),
                environment = when (config.environment) {
                    // PROD maps to PROD, while SANDBOX and DEV both map to SANDBOX, so a DEV
                    // session reports SANDBOX here.
                    Environment.PROD -> YPayApiEnvironment.PROD
                    else -> YPayApiEnvironment.SANDBOX
                },
            )
        }

        @SessionScope
        @Provides
        fun provideServiceToken(environment: Environment): ServiceToken {
            // The when has no else branch, so a new Environment value must be handled here before
            // the code compiles. SANDBOX uses the production token.
            return when (environment) {
                Environment.SANDBOX,
                Environment.PROD,
                -> ServiceToken(SERVICE_PROD_TOKEN)
                Environment.DEV -> ServiceToken(SERVICE_DEV_TOKEN)
            }
        }

        @SessionScope
        @Provides
        fun provideOkHttpClient(
            sessionIdInterceptor: SessionIdInterceptor,
            versionInterceptor: VersionInterceptor,
            serviceTokenInterceptor: ServiceTokenInterceptor,
        ): OkHttpClient {
            // Each session builds its own client, so sessions do not share connection pools or
            // interceptor instances.
            return OkHttpClient.Builder()
                .configureTimeout()
                .addInterceptors(
                    listOf(
                        sessionIdInterceptor,
                        versionInterceptor,
                        serviceTokenInterceptor,
                    ),
                )
                .build()
        }

        @SessionScope
        @Provides
        fun provideSessionId(
            config: InternalSessionDependencies?,
            sessionIdGenerator: SessionIdGenerator,
        ): SessionId {
            // A sessionId from the internal dependencies is used as it is. When those dependencies
            // or their sessionId are null, the Elvis return exits with a freshly generated id
            // instead.
            val sessionId = SessionId(value = config?.sessionId ?: return sessionIdGenerator.generateSessionId())
            return sessionId
        }
    }
}
