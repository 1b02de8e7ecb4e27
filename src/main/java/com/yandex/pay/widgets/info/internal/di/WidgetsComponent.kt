/*
 * Declares the Dagger graph for the widgets module. It is assembled from the network, metrica,
 * coroutines and activity modules and seeded with a WidgetsConfig. The holder creates one
 * instance, and other code reads services such as the API, use cases, remote config and image
 * loader from its properties. The crash handler is started during setup, and a factory gives
 * access to the dialogs component.
 */
package com.yandex.pay.widgets.info.internal.di

import coil.ImageLoader
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.crashmetrica.WidgetsCrashHandlerInitializer
import com.yandex.pay.widgets.info.internal.di.dialogs.DialogsComponent
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase
import com.yandex.pay.widgets.info.internal.domain.GetSplitPlansUseCase
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import com.yandex.pay.widgets.info.internal.network.WidgetsApi
import com.yandex.pay.widgets.info.internal.network.requests.GetBadgeUrlBuilder
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig
import com.yandex.pay.widgets.info.internal.di.modules.ActivityModule
import com.yandex.pay.widgets.info.internal.di.modules.CoroutinesModule
import com.yandex.pay.widgets.info.internal.di.modules.MetricaModule
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule
import dagger.BindsInstance
import dagger.Component

/**
 * Bindings marked WidgetsScope live as long as this component. Because the holder keeps a single
 * instance, they are shared across the whole module until cleanup.
 */
@WidgetsScope
@Component(
    modules = [
        NetworkModule::class,
        MetricaModule::class,
        CoroutinesModule::class,
        ActivityModule::class,
    ],
)
internal interface WidgetsComponent {

    val metrica: WidgetsMetrica

    val widgetsApi: WidgetsApi

    val config: WidgetsConfig

    val remoteConfig: RemoteConfig

    val getCredLimUseCase: GetCredLimUseCase

    val getSplitPlansUseCase: GetSplitPlansUseCase

    val getSingleSplitPlanUseCase: GetSingleSplitPlanUseCase

    val getCashbackUseCase: GetCashbackUseCase

    val badgeUrlBuilder: GetBadgeUrlBuilder

    val crashHandlerInitializer: WidgetsCrashHandlerInitializer

    val coilImageLoader: ImageLoader

    /**
     * Exposes the dialogs component factory, so dialog graphs are created through this component.
     */
    fun dialogsComponentFactory(): DialogsComponent.Factory

    @Component.Factory
    interface Factory {
        /**
         * The config passed here is what gets injected wherever WidgetsConfig is needed, and it is
         * what the config property returns.
         */
        fun create(@BindsInstance config: WidgetsConfig): WidgetsComponent
    }
}
