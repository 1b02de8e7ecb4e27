/*
 * Builds a new BadgesMetricaAggregator on each get by pulling a BadgesMetrica and a RemoteConfig
 * from the two held providers and passing them to the constructor. The static create and
 * newInstance methods let a caller build the factory alone, or the object directly without any
 * providers.
 */
package com.yandex.pay.widgets.badge.internal.metrica;

import com.yandex.pay.widgets.badge.internal.remoteconfig.RemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BadgesMetricaAggregator_Factory implements Factory<BadgesMetricaAggregator> {
  private final Provider<BadgesMetrica> badgesMetricaProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public BadgesMetricaAggregator_Factory(Provider<BadgesMetrica> badgesMetricaProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.badgesMetricaProvider = badgesMetricaProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public BadgesMetricaAggregator get() {
    // Both providers are asked again on every call, and no result is cached here, so whether
    // aggregators share their dependencies depends only on how those providers are scoped.
    return newInstance(badgesMetricaProvider.get(), remoteConfigProvider.get());
  }

  public static BadgesMetricaAggregator_Factory create(
      Provider<BadgesMetrica> badgesMetricaProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new BadgesMetricaAggregator_Factory(badgesMetricaProvider, remoteConfigProvider);
  }

  public static BadgesMetricaAggregator newInstance(BadgesMetrica badgesMetrica,
      RemoteConfig remoteConfig) {
    return new BadgesMetricaAggregator(badgesMetrica, remoteConfig);
  }
}
