/*
 * Produces the MetricaReporter by passing a Context from the held provider to
 * MetricaModule.Companion.provideMetricaReporter. Each get calls the module method again, so
 * single-instance behaviour can only come from scoping outside this factory.
 */
package com.yandex.pay.widgets.badge.internal.metrica.di;

import android.content.Context;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MetricaModule_Companion_ProvideMetricaReporterFactory implements Factory<MetricaReporter> {
  private final Provider<Context> contextProvider;

  public MetricaModule_Companion_ProvideMetricaReporterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricaReporter get() {
    return provideMetricaReporter(contextProvider.get());
  }

  public static MetricaModule_Companion_ProvideMetricaReporterFactory create(
      Provider<Context> contextProvider) {
    return new MetricaModule_Companion_ProvideMetricaReporterFactory(contextProvider);
  }

  public static MetricaReporter provideMetricaReporter(Context context) {
    MetricaReporter metricaReporter = MetricaModule.Companion.provideMetricaReporter(context);
    // Throws instead of returning if the module method gave null, so consumers never receive a
    // null reporter.
    Preconditions.checkNotNullFromProvides(metricaReporter);
    return metricaReporter;
  }
}
