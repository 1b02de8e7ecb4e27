/*
 * Dagger module that wires the badge network stack. The environment comes from BadgesConfig
 * through BadgesEnvironmentConverter, and the executor is built from an OkHttpClient and a
 * Serializer; an image loader is set up separately. Bindings marked @BadgesScope are created once
 * per scope, while unscoped ones run again on each injection.
 */
package com.yandex.pay.widgets.badge.internal.network.di

import android.annotation.SuppressLint
import android.content.Context

import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import com.yandex.pay.widgets.badge.internal.network.api.environment.BadgesEnvironmentConverter
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkExecutor
import com.yandex.pay.widgets.common.network.images.ImageLoaderFactory
import com.yandex.pay.widgets.common.network.serializer.Serializer
import com.yandex.pay.widgets.common.network.serializer.SerializerImpl

import dagger.Module
import dagger.Provides

import coil.ImageLoader
import okhttp3.OkHttpClient

@Module
internal interface NetworkModule {
    @Module
    companion object {
        @BadgesScope
        @Provides
        fun provideImageLoader(
            context: Context,
        ): ImageLoader {
            // The fixed cache name is passed to the shared factory; one loader is kept for the
            // whole BadgesScope.
            return ImageLoaderFactory.getImageLoader(context, "ypay_badges_cache")
        }

        @Provides
        fun provideNetworkEnvironment(
            badgesConfig: BadgesConfig,
            badgesEnvironmentConverter: BadgesEnvironmentConverter,
        ): NetworkEnvironment {
            // This binding is unscoped, so the environment is derived again from the config each
            // time it is injected.
            return badgesEnvironmentConverter.toNetworkEnvironment(badgesConfig.environment)
        }

        @Provides
        @BadgesScope
        fun provideNetworkExecutor(
            okHttpClient: OkHttpClient,
            serializer: Serializer,
        ): NetworkExecutor {
            return NetworkExecutor(okHttpClient, serializer)
        }

        @Provides
        @BadgesScope
        @SuppressLint("OkHttpClientUsageError")
        fun provideOkHttpClient(
        ): OkHttpClient {
            // The client uses OkHttp defaults with nothing added, and the same instance serves the
            // executor for the whole scope.
            val okHttpInitialBuilder = OkHttpClient.Builder()
            return okHttpInitialBuilder.build()
        }

        @Provides
        fun provideSerializer(

        ): Serializer {
            // This binding is unscoped, so each injection point, including the executor, receives
            // its own SerializerImpl.
            return SerializerImpl()
        }
    }
}
