/*
 * Hands out the Context returned by MetricaModule.Companion.provideContext, which receives a
 * Context from the upstream provider on every get. provideContext passes the result through
 * Preconditions.checkNotNullFromProvides, which throws on null.
 */
package com.yandex.pay.widgets.badge.internal.metrica.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MetricaModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public MetricaModule_Companion_ProvideContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(contextProvider.get());
  }

  public static MetricaModule_Companion_ProvideContextFactory create(
      Provider<Context> contextProvider) {
    return new MetricaModule_Companion_ProvideContextFactory(contextProvider);
  }

  public static Context provideContext(Context context) {
    Context providedContext = MetricaModule.Companion.provideContext(context);
    // A null from the module method fails here, at the provides call, rather than later where the
    // Context is used.
    Preconditions.checkNotNullFromProvides(providedContext);
    return providedContext;
  }
}
