/*
 * Builds the MetricaReporter: each get() pulls a fresh WidgetsConfig from the provider and passes
 * it to MetricaModule.Companion. No result is kept in this class, so reuse of a single reporter
 * has to come from scoping outside it.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MetricaModule_Companion_ProvideMetricaReporterFactory implements Factory<MetricaReporter> {
  private final Provider<WidgetsConfig> configProvider;

  public MetricaModule_Companion_ProvideMetricaReporterFactory(
      Provider<WidgetsConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MetricaReporter get() {
    return provideMetricaReporter(configProvider.get());
  }

  public static MetricaModule_Companion_ProvideMetricaReporterFactory create(
      Provider<WidgetsConfig> configProvider) {
    return new MetricaModule_Companion_ProvideMetricaReporterFactory(configProvider);
  }

  public static MetricaReporter provideMetricaReporter(WidgetsConfig config) {
    MetricaReporter reporter = MetricaModule.Companion.provideMetricaReporter(config);
    // A null reporter is rejected with a NullPointerException when it is created.
    Preconditions.checkNotNullFromProvides(reporter);
    return reporter;
  }
}
