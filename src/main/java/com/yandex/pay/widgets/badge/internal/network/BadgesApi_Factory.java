/*
 * Builds BadgesApi objects from four dependencies: the BadgesConfig, a NetworkEnvironment, a
 * NetworkExecutor and a Serializer. NetworkModule_Companion_ProvideNetworkEnvironmentFactory and
 * NetworkModule_Companion_ProvideNetworkExecutorFactory produce values of the middle two types,
 * and the executor factory itself takes a Serializer. get resolves all four providers and
 * newInstance calls the constructor, so each get yields a new BadgesApi.
 */
package com.yandex.pay.widgets.badge.internal.network;

import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig;
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.common.network.api.NetworkExecutor;
import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BadgesApi_Factory implements Factory<BadgesApi> {
  private final Provider<BadgesConfig> badgesConfigProvider;

  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  private final Provider<NetworkExecutor> networkExecutorProvider;

  /**
   * The executor factory also asks for a Serializer, so one BadgesApi may cause two serializer
   * lookups; whether both see the same object depends on the binding's scope.
   */
  private final Provider<Serializer> serializerProvider;

  public BadgesApi_Factory(Provider<BadgesConfig> badgesConfigProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<NetworkExecutor> networkExecutorProvider, Provider<Serializer> serializerProvider) {
    this.badgesConfigProvider = badgesConfigProvider;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.networkExecutorProvider = networkExecutorProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public BadgesApi get() {
    // Argument order mirrors the constructor: config, environment, executor, serializer.
    return newInstance(badgesConfigProvider.get(), networkEnvironmentProvider.get(), networkExecutorProvider.get(), serializerProvider.get());
  }

  public static BadgesApi_Factory create(Provider<BadgesConfig> badgesConfigProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<NetworkExecutor> networkExecutorProvider, Provider<Serializer> serializerProvider) {
    return new BadgesApi_Factory(badgesConfigProvider, networkEnvironmentProvider, networkExecutorProvider, serializerProvider);
  }

  public static BadgesApi newInstance(BadgesConfig badgesConfig, NetworkEnvironment networkEnvironment,
      NetworkExecutor networkExecutor, Serializer serializer) {
    return new BadgesApi(badgesConfig, networkEnvironment, networkExecutor, serializer);
  }
}
