/*
 * Provides the Environment for a Dagger graph. It reads a BaseConfig from its provider and passes
 * it to SessionModule.Companion.provideEnvironment. get() resolves the config again on every call.
 * The static provideEnvironment runs the same logic for a caller that already holds a config.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionModule_Companion_ProvideEnvironmentFactory implements Factory<Environment> {
  private final Provider<BaseConfig> configProvider;

  public SessionModule_Companion_ProvideEnvironmentFactory(Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Environment get() {
    return provideEnvironment(configProvider.get());
  }

  public static SessionModule_Companion_ProvideEnvironmentFactory create(
      Provider<BaseConfig> configProvider) {
    return new SessionModule_Companion_ProvideEnvironmentFactory(configProvider);
  }

  public static Environment provideEnvironment(BaseConfig config) {
    Environment environment = SessionModule.Companion.provideEnvironment(config);
    // A null from the module method is turned into an immediate NullPointerException here, so
    // consumers of Environment never receive null.
    Preconditions.checkNotNullFromProvides(environment);
    return environment;
  }
}
