/*
 * Dagger bindings for SDK-scoped network objects. One ConnectionProviderImpl is built from the
 * application context. It is handed out both as NetworkConnectionObserver and as
 * NetworkConnection, so subscribe calls and state reads reach the same instance. The module also
 * binds Serializer to KotlinSerializer and fixes the polling interval bounds.
 */
package com.yandex.pay.core.network.di

import android.content.Context

import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer

import dagger.Module
import dagger.Provides
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@Module
internal class AppNetworkModule {
    @SdkScope
    @Provides
    internal fun provideConnectionProviderImpl(
        @ApplicationContext context: Context,
    ): ConnectionProviderImpl = ConnectionProviderImpl(context)

    /**
     * Both interface bindings take the scoped impl, so the observer and the state reader can never
     * be different instances.
     */
    @SdkScope
    @Provides
    internal fun connectivityManagerHolder(
        impl: ConnectionProviderImpl,
    ): NetworkConnectionObserver = impl

    @SdkScope
    @Provides
    internal fun networkConnection(
        impl: ConnectionProviderImpl,
    ): NetworkConnection = impl

    @SdkScope
    @Provides
    internal fun providesKotlinSerializer(
        kotlinSerializer: KotlinSerializer,
    ): Serializer = kotlinSerializer

    companion object {
        @SdkScope
        @Provides
        internal fun providePollingOptions(): PollingOptions = PollingOptions(
            intervalMin = 1.seconds,
            intervalMax = 30.minutes,
        )
    }
}
