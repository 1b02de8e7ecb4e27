/*
 * Builds the badges RemoteConfig through Dagger. create wraps three providers, get resolves them,
 * and newInstance builds the object from already resolved values.
 */
package com.yandex.pay.widgets.badge.internal.remoteconfig;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetrica;
import com.yandex.pay.widgets.badge.internal.network.BadgesApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new badges RemoteConfig per get() from the dispatchers, metrica and API its providers
 * give at that moment.
 */
public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  /**
   * Each field is kept as an unresolved provider, so the dependency is fetched only when get runs.
   */
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<BadgesMetrica> badgesMetricaProvider;

  private final Provider<BadgesApi> badgesApiProvider;

  public RemoteConfig_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<BadgesMetrica> badgesMetricaProvider, Provider<BadgesApi> badgesApiProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.badgesMetricaProvider = badgesMetricaProvider;
    this.badgesApiProvider = badgesApiProvider;
  }

  @Override
  public RemoteConfig get() {
    // Dependencies are resolved in constructor order: dispatchers, metrica, then API. Nothing here
    // caches the result, so each call returns a new RemoteConfig.
    return newInstance(coroutineDispatchersProvider.get(), badgesMetricaProvider.get(), badgesApiProvider.get());
  }

  /**
   * create only stores the providers, and no provider is called until get.
   */
  public static RemoteConfig_Factory create(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<BadgesMetrica> badgesMetricaProvider, Provider<BadgesApi> badgesApiProvider) {
    return new RemoteConfig_Factory(coroutineDispatchersProvider, badgesMetricaProvider, badgesApiProvider);
  }

  /**
   * Builds a RemoteConfig for callers that already hold the three dependencies.
   */
  public static RemoteConfig newInstance(CoroutineDispatchers coroutineDispatchers, BadgesMetrica badgesMetrica,
      BadgesApi badgesApi) {
    return new RemoteConfig(coroutineDispatchers, badgesMetrica, badgesApi);
  }
}
