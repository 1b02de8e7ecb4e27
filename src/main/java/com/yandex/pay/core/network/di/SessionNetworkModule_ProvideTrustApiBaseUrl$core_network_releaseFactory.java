/*
 * Derives a TrustApiBaseUrl from the session Environment: get() reads the environment from its
 * provider, the module method maps it to a URL, and a null check guards the result. It follows the
 * same steps as the PayApiBaseUrl factory and differs only in the type produced and the module
 * method called.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for providing TrustApiBaseUrl instance per session
 */
public final class SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory implements Factory<TrustApiBaseUrl> {
  private final SessionNetworkModule module;

  private final unnamed.Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory(
      SessionNetworkModule module, unnamed.Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TrustApiBaseUrl get() {
    // No instance is kept between calls; every get() repeats the provider lookup and the module
    // call.
    return provideTrustApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory create(
      SessionNetworkModule module, unnamed.Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory(module, environmentProvider);
  }

  public static TrustApiBaseUrl provideTrustApiBaseUrl$core_network_release(SessionNetworkModule instance,
      Environment environment) {
    TrustApiBaseUrl url = instance.provideTrustApiBaseUrl$core_network_release(environment);
    // Fails with NullPointerException if the module returns null for the given environment.
    Preconditions.checkNotNull(url);
    return url;
  }
}
