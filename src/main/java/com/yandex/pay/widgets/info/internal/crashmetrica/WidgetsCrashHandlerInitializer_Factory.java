/*
 * Supplies WidgetsCrashHandlerInitializer objects to the graph: each get() call pulls a
 * MetricaReporter from the held provider and passes it to newInstance, which constructs a new
 * initializer.
 */
package com.yandex.pay.widgets.info.internal.crashmetrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import dagger.internal.Provider;
import dagger.internal.Provider;

public final class WidgetsCrashHandlerInitializer_Factory implements Provider {
    private final Provider metricaReporterProvider;

    public WidgetsCrashHandlerInitializer_Factory(Provider metricaReporterProvider) {
        this.metricaReporterProvider = metricaReporterProvider;
    }

    public static WidgetsCrashHandlerInitializer_Factory create(Provider metricaReporterProvider2) {
        return new WidgetsCrashHandlerInitializer_Factory(metricaReporterProvider2);
    }

    public static WidgetsCrashHandlerInitializer newInstance(MetricaReporter metricaReporter) {
        return new WidgetsCrashHandlerInitializer(metricaReporter);
    }

    @Override // unnamed.Provider
    public WidgetsCrashHandlerInitializer get() {
        // The provider is raw, hence the cast; whether calls share one reporter depends on the
        // provider passed in.
        return newInstance((MetricaReporter) this.metricaReporterProvider.get());
    }
}
