/*
 * Declares the badges Dagger graph. The factory takes the Android Context and BadgesConfig as
 * bound instances, and the listed modules supply the remaining bindings. The getters hand the
 * graph's objects to callers. Bindings marked BadgesScope live as single instances for the life of
 * one component, so repeated getter calls on the same component return the same scoped object.
 * BadgesComponentHolder creates and caches the component.
 */
package com.yandex.pay.widgets.badge.internal.di

import android.content.Context
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.coroutines.di.CoroutinesModule
import com.yandex.pay.widgets.badge.internal.crashmetrica.BadgesCrashHandlerInitializer
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetricaAggregator
import com.yandex.pay.widgets.badge.internal.network.requests.badge.BadgeRequestUrlCreator
import com.yandex.pay.widgets.badge.internal.remoteconfig.RemoteConfig
import com.yandex.pay.widgets.badge.internal.utils.coil.CacheKeyGenerator
import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepository
import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PersonalizationTokenProvider
import dagger.BindsInstance
import dagger.Component
import coil.ImageLoader
import com.yandex.pay.widgets.badge.internal.metrica.di.MetricaModule
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule
import com.yandex.pay.widgets.common.personalization.identificators.di.IdentifiersProvidersModule
import com.yandex.pay.widgets.common.personalization.personalizationToken.di.PersonalizationTokenModule

@BadgesScope
@Component(
    modules = [
        CoroutinesModule::class,
        NetworkModule::class,
        MetricaModule::class,
        IdentifiersProvidersModule::class,
        PersonalizationTokenModule::class,
    ]
)
/**
 * Each property is a provision method that Dagger implements; the holder relies on
 * metricaAggregator and remoteConfig to flush and clear on teardown.
 */
internal interface BadgesComponent {

    val badgeRequestUrlCreator: BadgeRequestUrlCreator

    val badgesConfig: BadgesConfig

    val personalizationTokenProvider: PersonalizationTokenProvider

    val identifiersRepository: IdentifiersRepository

    /**
     * The badges' Coil image loader.
     */
    val imageLoader: ImageLoader

    val metricaAggregator: BadgesMetricaAggregator

    val remoteConfig: RemoteConfig

    val cacheKeyGenerator: CacheKeyGenerator

    val crashHandlerInitializer: BadgesCrashHandlerInitializer

    @Component.Factory
    fun interface Factory {

        /**
         * Both arguments become injectable as they are, so a BadgesConfig injected anywhere in the
         * graph is this exact object.
         */
        fun create(
            @BindsInstance context: Context,
            @BindsInstance badgesConfig: BadgesConfig,
        ): BadgesComponent
    }
}
