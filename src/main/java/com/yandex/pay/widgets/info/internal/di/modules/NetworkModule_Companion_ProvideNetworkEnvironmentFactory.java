/*
 * Produces the NetworkEnvironment from two inputs, a WidgetsConfig and a
 * WidgetsEnvironmentConverter, which are pulled from providers and passed together to
 * NetworkModule.Companion. The static provideNetworkEnvironment carries the whole path, and get()
 * only resolves the two providers first.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;
import com.yandex.pay.widgets.info.internal.network.WidgetsEnvironmentConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_Companion_ProvideNetworkEnvironmentFactory implements Factory<NetworkEnvironment> {
  private final Provider<WidgetsConfig> configProvider;

  private final Provider<WidgetsEnvironmentConverter> converterProvider;

  public NetworkModule_Companion_ProvideNetworkEnvironmentFactory(
      Provider<WidgetsConfig> configProvider,
      Provider<WidgetsEnvironmentConverter> converterProvider) {
    this.configProvider = configProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public NetworkEnvironment get() {
    // The config is resolved before the converter, following Java's left-to-right argument order,
    // so if both providers fail, the config failure is the one seen.
    return provideNetworkEnvironment(configProvider.get(), converterProvider.get());
  }

  public static NetworkModule_Companion_ProvideNetworkEnvironmentFactory create(
      Provider<WidgetsConfig> configProvider,
      Provider<WidgetsEnvironmentConverter> converterProvider) {
    return new NetworkModule_Companion_ProvideNetworkEnvironmentFactory(configProvider, converterProvider);
  }

  public static NetworkEnvironment provideNetworkEnvironment(WidgetsConfig config,
      WidgetsEnvironmentConverter converter) {
    NetworkEnvironment environment = NetworkModule.Companion.provideNetworkEnvironment(config, converter);
    // A null environment ends here in a NullPointerException.
    Preconditions.checkNotNullFromProvides(environment);
    return environment;
  }
}
