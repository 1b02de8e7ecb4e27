/*
 * Builds the widgets' network stack. A single OkHttpClient and a Serializer feed a scoped
 * NetworkExecutor, and the configured environment is converted for network use. An image loader is
 * also made from the app context. Scoped bindings are created once per WidgetsScope component,
 * while unscoped ones are rebuilt on each injection.
 */
package com.yandex.pay.widgets.info.internal.di.modules

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkExecutor
import com.yandex.pay.widgets.common.network.images.ImageLoaderFactory
import com.yandex.pay.widgets.common.network.serializer.Serializer
import com.yandex.pay.widgets.common.network.serializer.SerializerImpl
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.di.WidgetsScope
import com.yandex.pay.widgets.info.internal.network.WidgetsEnvironmentConverter
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import coil.ImageLoader

@Module
internal interface NetworkModule {

    companion object {

        @Provides
        @WidgetsScope
        fun provideOkHttpClient(): OkHttpClient {
            return OkHttpClient.Builder().build()
        }

        @Provides
        fun provideNetworkEnvironment(
            config: WidgetsConfig,
            converter: WidgetsEnvironmentConverter,
        ): NetworkEnvironment {
            return converter.toNetworkEnvironment(config.environment)
        }

        @Provides
        fun provideSerializer(): Serializer {
            return SerializerImpl()
        }

        @Provides
        @WidgetsScope
        fun provideNetworkExecutor(
            okHttpClient: OkHttpClient,
            serializer: Serializer,
        ): NetworkExecutor {
            return NetworkExecutor(
                okHttpClient,
                serializer,
            )
        }

        @WidgetsScope
        @Provides
        fun provideImageLoader(config: WidgetsConfig): ImageLoader {
            return ImageLoaderFactory.getImageLoader(
                config.appContext,
                "ypay_inventory_cache",
            )
        }
    }
}
