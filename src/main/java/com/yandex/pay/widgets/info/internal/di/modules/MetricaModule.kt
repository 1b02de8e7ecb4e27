/*
 * Supplies analytics dependencies from the WidgetsConfig app context: the host package name used
 * as a metrics parameter, and the reporter.
 */
package com.yandex.pay.widgets.info.internal.di.modules

import com.yandex.pay.core.analytics.MetricaReporterImpl
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.di.WidgetsScope
import com.yandex.pay.widgets.info.internal.metrica.params.MetricaParams
import dagger.Module
import dagger.Provides

@Module
internal interface MetricaModule {

    companion object {

        @Provides
        fun provideHostPackageName(config: WidgetsConfig): MetricaParams.HostPackageName {
            return MetricaParams.HostPackageName(config.appContext.applicationInfo.packageName)
        }

        @Provides
        @WidgetsScope
        fun provideMetricaReporter(config: WidgetsConfig): MetricaReporter {
            return MetricaReporterImpl(config.appContext)
        }
    }
}
