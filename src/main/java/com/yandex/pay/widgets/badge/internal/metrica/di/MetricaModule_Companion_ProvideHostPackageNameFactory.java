/*
 * Derives the MetricaParams.HostPackageName value from a Context by delegating to
 * MetricaModule.Companion.provideHostPackageName. The Context is fetched from its provider on each
 * get. Nothing is cached, so each get repeats the module call. A null result is turned into an
 * exception before it can reach BadgesMetrica_Factory or any other consumer.
 */
package com.yandex.pay.widgets.badge.internal.metrica.di;

import android.content.Context;

import com.yandex.pay.widgets.badge.internal.metrica.params.MetricaParams;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MetricaModule_Companion_ProvideHostPackageNameFactory implements Factory<MetricaParams.HostPackageName> {
  private final Provider<Context> contextProvider;

  public MetricaModule_Companion_ProvideHostPackageNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricaParams.HostPackageName get() {
    return provideHostPackageName(contextProvider.get());
  }

  public static MetricaModule_Companion_ProvideHostPackageNameFactory create(
      Provider<Context> contextProvider) {
    return new MetricaModule_Companion_ProvideHostPackageNameFactory(contextProvider);
  }

  public static MetricaParams.HostPackageName provideHostPackageName(Context context) {
    MetricaParams.HostPackageName hostPackageName = MetricaModule.Companion.provideHostPackageName(context);
    Preconditions.checkNotNullFromProvides(hostPackageName);
    return hostPackageName;
  }
}
