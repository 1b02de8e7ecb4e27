/*
 * Creates CrashHandlerInitializer objects around a MetricaReporter taken from a provider. Create
 * and the constructor only store the provider. The reporter is fetched and cast inside get, once
 * per call, and each call yields a fresh initializer.
 */
package com.yandex.pay.core.analytics.api.crashmetrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CrashHandlerInitializer_Factory implements Factory {
  private final Provider metricaReporterProvider;

  public CrashHandlerInitializer_Factory(Provider metricaReporterProvider) {
    this.metricaReporterProvider = metricaReporterProvider;
  }

  public static CrashHandlerInitializer_Factory create(Provider metricaReporterProvider) {
    return new CrashHandlerInitializer_Factory(metricaReporterProvider);
  }

  public static CrashHandlerInitializer newInstance(MetricaReporter metricaReporter) {
    return new CrashHandlerInitializer(metricaReporter);
  }

  @Override
  public CrashHandlerInitializer get() {
    return newInstance((MetricaReporter) metricaReporterProvider.get());
  }
}
