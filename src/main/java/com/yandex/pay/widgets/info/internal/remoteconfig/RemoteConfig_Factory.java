/*
 * Builds RemoteConfig instances for Dagger. The factory holds three providers and, on each get
 * call, pulls a dispatchers, API and metrica value from them. It passes those to the static
 * newInstance, which calls the RemoteConfig constructor. create and the constructor only store the
 * providers, so no dependency is resolved until get runs.
 */
package com.yandex.pay.widgets.info.internal.remoteconfig;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteConfig_Factory implements Factory {
  private final Provider coroutineDispatchersProvider;

  private final Provider widgetsApiProvider;

  private final Provider metricaProvider;

  public RemoteConfig_Factory(Provider coroutineDispatchersProvider,
      Provider widgetsApiProvider, Provider metricaProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.widgetsApiProvider = widgetsApiProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public RemoteConfig get() {
    // The casts follow the constructor's parameter order; a provider returning another type fails
    // here with ClassCastException.
    return newInstance((CoroutineDispatchers) coroutineDispatchersProvider.get(),
        (WidgetsApi) widgetsApiProvider.get(), (WidgetsMetrica) metricaProvider.get());
  }

  public static RemoteConfig_Factory create(Provider coroutineDispatchersProvider,
      Provider widgetsApiProvider, Provider metricaProvider) {
    return new RemoteConfig_Factory(coroutineDispatchersProvider, widgetsApiProvider, metricaProvider);
  }

  public static RemoteConfig newInstance(CoroutineDispatchers coroutineDispatchers,
      WidgetsApi widgetsApi, WidgetsMetrica metrica) {
    return new RemoteConfig(coroutineDispatchers, widgetsApi, metrica);
  }
}
