/*
 * Binds the default coroutine scope and dispatcher implementations to their interfaces for the
 * badges Dagger graph.
 */
package com.yandex.pay.widgets.badge.internal.coroutines.di

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import dagger.Binds
import dagger.Module

@Module
internal interface CoroutinesModule {

    /**
     * Scoping makes each binding one shared instance per BadgesComponent, not a new one per
     * injection.
     */
    @Binds
    @BadgesScope
    fun bindCoroutineScopes(impl: DefaultCoroutineScopes): CoroutineScopes

    @Binds
    @BadgesScope
    fun bindCoroutineDispatchers(impl: DefaultCoroutineDispatchers): CoroutineDispatchers
}
