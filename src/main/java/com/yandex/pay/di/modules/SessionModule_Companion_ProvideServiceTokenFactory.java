/*
 * Derives the ServiceToken from the Environment through
 * SessionModule.Companion.provideServiceToken. The token therefore depends on configuration only
 * through the injected Environment, which the Environment factory builds from BaseConfig. get()
 * resolves the environment on each call.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.trust.ServiceToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionModule_Companion_ProvideServiceTokenFactory implements Factory<ServiceToken> {
  private final Provider<Environment> environmentProvider;

  public SessionModule_Companion_ProvideServiceTokenFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public ServiceToken get() {
    // Changing the environment provider's binding changes which token every dependent receives,
    // since the token is computed from that value alone.
    return provideServiceToken(environmentProvider.get());
  }

  public static SessionModule_Companion_ProvideServiceTokenFactory create(
      Provider<Environment> environmentProvider) {
    return new SessionModule_Companion_ProvideServiceTokenFactory(environmentProvider);
  }

  public static ServiceToken provideServiceToken(Environment environment) {
    ServiceToken serviceToken = SessionModule.Companion.provideServiceToken(environment);
    // Rejects a null token with NullPointerException, so dependents can rely on having a non-null
    // ServiceToken.
    Preconditions.checkNotNullFromProvides(serviceToken);
    return serviceToken;
  }
}
