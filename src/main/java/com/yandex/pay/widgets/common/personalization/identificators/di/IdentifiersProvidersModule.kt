/*
 * Wires device identifier collection for Dagger. One repository implementation is exposed as a
 * singleton. Three identifier sources are each added to a multibound set of IdentifierProvider, so
 * whoever injects that set receives all three without naming them.
 */
package com.yandex.pay.widgets.common.personalization.identificators.di

import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepository
import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepositoryImpl
import com.yandex.pay.widgets.common.personalization.identificators.providers.GoogleIdentifierProvider
import com.yandex.pay.widgets.common.personalization.identificators.providers.IdentifierProvider
import com.yandex.pay.widgets.common.personalization.identificators.providers.MetricIdentifiersProvider
import com.yandex.pay.widgets.common.personalization.identificators.providers.OpenIdProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
internal interface IdentifiersProvidersModule {

    @Singleton
    @Binds
    fun bindIdentifiersRepository(
        impl: IdentifiersRepositoryImpl,
    ): IdentifiersRepository

    @Binds
    @IntoSet
    fun bindMetricProvider(impl: MetricIdentifiersProvider): IdentifierProvider

    @Binds
    @IntoSet
    fun bindGoogleProvider(impl: GoogleIdentifierProvider): IdentifierProvider

    @Binds
    @IntoSet
    fun bindOaidProvider(impl: OpenIdProvider): IdentifierProvider
}
