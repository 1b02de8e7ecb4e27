package com.yandex.pay.core.analytics;

import android.content.Context;

import unnamed.DependencyFactory;
import unnamed.DependencyProvider;

/**
 * Creates a MetricaReporterImpl. The Context is taken from its provider on each get() call, not
 * once at construction.
 */
public final class MetricaReporterImpl_Factory implements DependencyFactory {
  private final DependencyProvider contextProvider;

  public MetricaReporterImpl_Factory(DependencyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MetricaReporterImpl_Factory create(DependencyProvider contextProvider) {
    return new MetricaReporterImpl_Factory(contextProvider);
  }

  public static MetricaReporterImpl newInstance(Context context) {
    return new MetricaReporterImpl(context);
  }

  @Override
  public MetricaReporterImpl get() {
    // A provider returning a non-Context object fails on this cast.
    return newInstance((Context) contextProvider.get());
  }
}
