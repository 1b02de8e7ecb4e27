package com.yandex.pay.core.analytics.api.crashmetrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import unnamed.DependencyFactory;
import unnamed.DependencyProvider;

/**
 * Creates a CrashHandlerInitializer from a MetricaReporter supplied lazily by a provider. Each
 * get() builds a new initializer.
 */
public final class CrashHandlerInitializer_Factory implements DependencyFactory {
  private final DependencyProvider metricaReporterProvider;

  public CrashHandlerInitializer_Factory(DependencyProvider metricaReporterProvider) {
    this.metricaReporterProvider = metricaReporterProvider;
  }

  public static CrashHandlerInitializer_Factory create(DependencyProvider metricaReporterProvider) {
    return new CrashHandlerInitializer_Factory(metricaReporterProvider);
  }

  public static CrashHandlerInitializer newInstance(MetricaReporter metricaReporter) {
    return new CrashHandlerInitializer(metricaReporter);
  }

  @Override
  public CrashHandlerInitializer get() {
    // The reporter is resolved at call time, so its provider must be ready before the first get().
    return newInstance((MetricaReporter) metricaReporterProvider.get());
  }
}
