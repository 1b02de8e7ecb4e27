/*
 * Dagger bindings that expose MetricaReporterImpl as both MetricaReporter and MetricaUidProvider,
 * with each binding held in AppScope.
 */
package com.yandex.pay.core.analytics.api

import com.yandex.pay.core.analytics.MetricaReporterImpl
import com.yandex.pay.core.di.scopes.AppScope
import dagger.Binds
import dagger.Module

@Module
internal interface CoreAnalyticsModule {
    @AppScope
    @Binds
    public fun bindsMetricaReporter(metricaReporterImpl: MetricaReporterImpl): MetricaReporter

    @AppScope
    @Binds
    public fun bindsMetricaUidProvider(metricaReporterImpl: MetricaReporterImpl): MetricaUidProvider
}
