/*
 * Resolves the NetworkEnvironment from the BadgesConfig and a BadgesEnvironmentConverter, which
 * NetworkModule.Companion.provideNetworkEnvironment combines. The converter type has its own
 * dependency-free factory, BadgesEnvironmentConverter_Factory. get fetches both providers, config
 * first, and the static provideNetworkEnvironment rejects a null result. A NetworkEnvironment is
 * one of the inputs BadgesApi_Factory needs.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig;
import com.yandex.pay.widgets.badge.internal.network.api.environment.BadgesEnvironmentConverter;
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkModule_Companion_ProvideNetworkEnvironmentFactory implements Factory<NetworkEnvironment> {
  private final Provider<BadgesConfig> badgesConfigProvider;

  private final Provider<BadgesEnvironmentConverter> badgesEnvironmentConverterProvider;

  public NetworkModule_Companion_ProvideNetworkEnvironmentFactory(
      Provider<BadgesConfig> badgesConfigProvider,
      Provider<BadgesEnvironmentConverter> badgesEnvironmentConverterProvider) {
    this.badgesConfigProvider = badgesConfigProvider;
    this.badgesEnvironmentConverterProvider = badgesEnvironmentConverterProvider;
  }

  @Override
  public NetworkEnvironment get() {
    // Both providers are resolved on every call; nothing here stores the environment, so repeated
    // gets repeat the module call.
    return provideNetworkEnvironment(badgesConfigProvider.get(), badgesEnvironmentConverterProvider.get());
  }

  public static NetworkModule_Companion_ProvideNetworkEnvironmentFactory create(
      Provider<BadgesConfig> badgesConfigProvider,
      Provider<BadgesEnvironmentConverter> badgesEnvironmentConverterProvider) {
    return new NetworkModule_Companion_ProvideNetworkEnvironmentFactory(badgesConfigProvider, badgesEnvironmentConverterProvider);
  }

  public static NetworkEnvironment provideNetworkEnvironment(BadgesConfig badgesConfig,
      BadgesEnvironmentConverter badgesEnvironmentConverter) {
    // The mapping from config to environment lives in the module method; this class only forwards
    // the two values and checks the result.
    NetworkEnvironment networkEnvironment = NetworkModule.Companion.provideNetworkEnvironment(badgesConfig, badgesEnvironmentConverter);
    Preconditions.checkNotNullFromProvides(networkEnvironment);
    return networkEnvironment;
  }
}
