/*
 * Supplies a PayApiBaseUrl by asking the environment provider for an Environment and handing it to
 * the matching SessionNetworkModule method. get() and the static helper share one path, which ends
 * in a null check.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for providing PayApiBaseUrl instance per session
 */
public final class SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory implements Factory<PayApiBaseUrl> {
  private final SessionNetworkModule module;

  /**
   * Read on every get() call and not cached here, so each call goes back to the provider and then
   * to the module.
   */
  private final unnamed.Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory(
      SessionNetworkModule module, unnamed.Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PayApiBaseUrl get() {
    return providePayApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory create(
      SessionNetworkModule module, unnamed.Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory(module, environmentProvider);
  }

  public static PayApiBaseUrl providePayApiBaseUrl$core_network_release(
      SessionNetworkModule instance, Environment environment) {
    PayApiBaseUrl url = instance.providePayApiBaseUrl$core_network_release(environment);
    // Dagger's check throws NullPointerException if the module returned null, so an injected URL
    // is never null.
    Preconditions.checkNotNull(url);
    return url;
  }
}
