package com.yandex.pay.widgets.info.internal.crashmetrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import unnamed.MetricaReporterProvider;
import unnamed.Provider;

/**
 * Adapts a reporter provider into a provider of crash handler initializers.
 */
public final class WidgetsCrashHandlerInitializer_Factory implements Provider {
    private final MetricaReporterProvider metricaReporterProvider;

    public WidgetsCrashHandlerInitializer_Factory(MetricaReporterProvider metricaReporterProvider) {
        this.metricaReporterProvider = metricaReporterProvider;
    }

    public static WidgetsCrashHandlerInitializer_Factory create(MetricaReporterProvider metricaReporterProvider2) {
        return new WidgetsCrashHandlerInitializer_Factory(metricaReporterProvider2);
    }

    public static WidgetsCrashHandlerInitializer newInstance(MetricaReporter metricaReporter) {
        return new WidgetsCrashHandlerInitializer(metricaReporter);
    }

    @Override // unnamed.Provider
    public WidgetsCrashHandlerInitializer get() {
        // Each call asks the reporter provider again and builds a new initializer; any single
        // shared instance comes from the wrapping done in the component, not from this factory.
        return newInstance((MetricaReporter) this.metricaReporterProvider.get());
    }
}
