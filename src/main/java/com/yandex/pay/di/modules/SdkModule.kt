/*
 * Binds SDK-wide interfaces to their implementations, all in SdkScope, so the SDK component holds
 * one instance of each and every injection of an interface gets that instance. Serializer resolves
 * to KotlinSerializer, the reporters and coroutine helpers resolve to their default
 * implementations, and PaymentSessionController resolves to PaymentSessionFacade.
 */
package com.yandex.pay.di.modules

import com.yandex.pay.core.analytics.MetricaReporterImpl
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.RumReporter
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.data.rum.RumReporterImpl
import com.yandex.pay.data.serializer.KotlinSerializer
import com.yandex.pay.data.session.PaymentSessionController
import com.yandex.pay.data.session.PaymentSessionFacade
import dagger.Binds
import dagger.Module

@Module
internal interface SdkModule {

    /**
     * Whatever injects Serializer gets the decoder that skips unknown JSON keys.
     */
    @Binds
    @SdkScope
    fun bindKotlinSerializer(kotlinSerializer: KotlinSerializer): Serializer

    @SdkScope
    @Binds
    fun bindRumReporter(impl: RumReporterImpl): RumReporter

    @SdkScope
    @Binds
    fun bindCoroutineDispatchers(impl: DefaultCoroutineDispatchers): CoroutineDispatchers

    @SdkScope
    @Binds
    fun bindCoroutineScopes(impl: DefaultCoroutineScopes): CoroutineScopes

    @SdkScope
    @Binds
    fun bindsStoreConfig(defaultStoreConfig: DefaultStoreConfig): StoreConfig

    /**
     * With one shared facade, every code path that injects PaymentSessionController sees the same
     * session map as code that uses the facade directly.
     */
    @SdkScope
    @Binds
    fun bindPaymentSessionController(sessionFacade: PaymentSessionFacade): PaymentSessionController

    @Binds
    @SdkScope
    fun bindsMetricaReporter(
        metricaReporterImpl: MetricaReporterImpl,
    ): MetricaReporter
}
