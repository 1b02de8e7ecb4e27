/*
 * Dagger module whose companion object supplies analytics dependencies for the badge scope. The
 * @ApplicationContext Context is derived from a plain Context by taking its applicationContext.
 * The reporter and the host package name are both read from that qualified context. The reporter
 * and the qualified context are held per BadgesScope.
 */
package com.yandex.pay.widgets.badge.internal.metrica.di

import android.content.Context

import com.yandex.pay.core.analytics.MetricaReporterImpl
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import com.yandex.pay.widgets.badge.internal.metrica.params.MetricaParams

import dagger.Module
import dagger.Provides

@Module
internal interface MetricaModule {

    companion object {

        @Provides
        @BadgesScope
        fun provideMetricaReporter(
            @ApplicationContext context: Context,
        ): MetricaReporter = MetricaReporterImpl(context.applicationContext)

        @Provides
        @BadgesScope
        @ApplicationContext
        fun provideContext(
            context: Context,
        ): Context = context.applicationContext

        /**
         * This provider is unscoped, so each injection builds a new HostPackageName holding the
         * host application's package name.
         */
        @Provides
        fun provideHostPackageName(
            @ApplicationContext context: Context,
        ): MetricaParams.HostPackageName = MetricaParams.HostPackageName(
            context.applicationContext.applicationInfo.packageName,
        )
    }
}
