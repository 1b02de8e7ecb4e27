/*
 * Turns the session Environment into a TrustEnvironment. The factory holds the module and an
 * environment provider; get() resolves the environment and delegates to the module method, and the
 * static helper enforces that the result is not null. create() and the public constructor build
 * the same factory from the same two arguments.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for providing TrustEnvironment instance per session
 */
public final class SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory implements Factory<TrustEnvironment> {
  private final SessionNetworkModule module;

  /**
   * Queried on each get(); the Environment is not stored in this factory.
   */
  private final unnamed.Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory(
      SessionNetworkModule module, unnamed.Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TrustEnvironment get() {
    return provideTrustEnvironment$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory create(
      SessionNetworkModule module, unnamed.Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory(module, environmentProvider);
  }

  public static TrustEnvironment provideTrustEnvironment$core_network_release(
      SessionNetworkModule instance, Environment environment) {
    TrustEnvironment trustEnvironment = instance.provideTrustEnvironment$core_network_release(environment);
    // NullPointerException here signals that the module returned null for the supplied
    // environment.
    Preconditions.checkNotNull(trustEnvironment);
    return trustEnvironment;
  }
}
