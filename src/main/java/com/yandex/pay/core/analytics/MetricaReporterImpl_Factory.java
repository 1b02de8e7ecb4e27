/*
 * Supplies MetricaReporterImpl instances built from an Android Context. Each get call reads the
 * context provider and hands the result to newInstance, so every call constructs a separate
 * reporter.
 */
package com.yandex.pay.core.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MetricaReporterImpl_Factory implements Factory {
  private final Provider contextProvider;

  public MetricaReporterImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MetricaReporterImpl_Factory create(Provider contextProvider) {
    return new MetricaReporterImpl_Factory(contextProvider);
  }

  public static MetricaReporterImpl newInstance(Context context) {
    return new MetricaReporterImpl(context);
  }

  @Override
  public MetricaReporterImpl get() {
    return newInstance((Context) contextProvider.get());
  }
}
