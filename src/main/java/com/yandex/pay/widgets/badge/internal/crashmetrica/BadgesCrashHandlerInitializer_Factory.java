/*
 * Builds BadgesCrashHandlerInitializer objects for dependency injection: create keeps a
 * MetricaReporter provider, and each get call takes a reporter from it and hands it to
 * newInstance, which calls the constructor.
 */
package com.yandex.pay.widgets.badge.internal.crashmetrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BadgesCrashHandlerInitializer_Factory implements Factory<BadgesCrashHandlerInitializer> {
  private final Provider<MetricaReporter> metricaReporterProvider;

  public BadgesCrashHandlerInitializer_Factory(Provider<MetricaReporter> metricaReporterProvider) {
    this.metricaReporterProvider = metricaReporterProvider;
  }

  /**
   * Returns a new initializer on every call; the component caches it by wrapping this factory in
   * DoubleCheck.
   */
  @Override
  public BadgesCrashHandlerInitializer get() {
    return newInstance(metricaReporterProvider.get());
  }

  public static BadgesCrashHandlerInitializer_Factory create(
      Provider<MetricaReporter> metricaReporterProvider) {
    return new BadgesCrashHandlerInitializer_Factory(metricaReporterProvider);
  }

  public static BadgesCrashHandlerInitializer newInstance(MetricaReporter metricaReporter) {
    return new BadgesCrashHandlerInitializer(metricaReporter);
  }
}
