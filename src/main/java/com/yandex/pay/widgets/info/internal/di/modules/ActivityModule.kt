/*
 * Binds DefaultStoreConfig as StoreConfig, built once per WidgetsScope component, so every store
 * that injects StoreConfig shares one instance.
 */
package com.yandex.pay.widgets.info.internal.di.modules

import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.widgets.info.internal.di.WidgetsScope
import dagger.Binds
import dagger.Module

@Module
internal interface ActivityModule {

    @Binds
    @WidgetsScope
    fun bindsStoreConfig(defaultStoreConfig: DefaultStoreConfig): StoreConfig
}
