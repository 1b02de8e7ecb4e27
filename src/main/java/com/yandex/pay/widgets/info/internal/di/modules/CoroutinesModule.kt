/*
 * Maps the coroutine dispatcher and scope abstractions onto their default implementations, with
 * one instance of each per WidgetsScope component.
 */
package com.yandex.pay.widgets.info.internal.di.modules

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.widgets.info.internal.di.WidgetsScope
import dagger.Binds
import dagger.Module

@Module
internal interface CoroutinesModule {

    /**
     * The use cases in this module read the io dispatcher from this binding to move their work off
     * the caller's thread.
     */
    @Binds
    @WidgetsScope
    fun bindsCoroutineDispatchers(instance: DefaultCoroutineDispatchers): CoroutineDispatchers

    @Binds
    @WidgetsScope
    fun bindsCoroutineScopes(instance: DefaultCoroutineScopes): CoroutineScopes
}
