/*
 * Builds an SSLContextCreator for the session: get() pulls the current Environment from its
 * provider, passes it to the SessionNetworkModule method, and rejects a null result before
 * returning it. The static create() and helper let other wiring build the factory, or call the
 * module directly when it already holds an Environment.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.ssl.SSLContextCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for providing SSLContextCreator instance per session
 */
public final class SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory implements Factory<SSLContextCreator> {
  private final SessionNetworkModule module;

  private final unnamed.Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory(
      SessionNetworkModule module, unnamed.Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SSLContextCreator get() {
    // The environment is resolved first, so any failure in its provider surfaces before the module
    // is called.
    return provideSslContentCreator$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory create(
      SessionNetworkModule module, unnamed.Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory(module, environmentProvider);
  }

  public static SSLContextCreator provideSslContentCreator$core_network_release(
      SessionNetworkModule instance, Environment environment) {
    SSLContextCreator creator = instance.provideSslContentCreator$core_network_release(environment);
    // Throws NullPointerException on a null creator instead of passing it on.
    Preconditions.checkNotNull(creator);
    return creator;
  }
}
