/*
 * Builds MetricIdentifiersProvider objects for Dagger from a Context provider. create() stores the
 * provider, and get() resolves the context and passes it to newInstance, which calls the
 * constructor.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricIdentifiersProvider_Factory implements Factory<MetricIdentifiersProvider> {
  private final Provider<Context> contextProvider;

  public MetricIdentifiersProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricIdentifiersProvider get() {
    // Each call resolves the context again and returns a new instance, because the factory keeps
    // none.
    return newInstance(contextProvider.get());
  }

  public static MetricIdentifiersProvider_Factory create(Provider<Context> contextProvider) {
    return new MetricIdentifiersProvider_Factory(contextProvider);
  }

  public static MetricIdentifiersProvider newInstance(Context context) {
    return new MetricIdentifiersProvider(context);
  }
}
