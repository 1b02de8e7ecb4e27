/*
 * Hands out the YPayApiImpl from its provider as the YPayApi interface by way of the
 * SessionNetworkModule method, with a null check on what the module returns.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory implements Factory<YPayApi> {
  private final SessionNetworkModule module;

  /**
   * Provider of the concrete implementation; each get() draws one instance from it before calling
   * the module.
   */
  private final unnamed.Provider<YPayApiImpl> implProvider;

  public SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory(
      SessionNetworkModule module, unnamed.Provider<YPayApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public YPayApi get() {
    return provideYPayApi$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory create(
      SessionNetworkModule module, unnamed.Provider<YPayApiImpl> implProvider) {
    return new SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory(module, implProvider);
  }

  public static YPayApi provideYPayApi$core_network_release(SessionNetworkModule instance,
      YPayApiImpl impl) {
    YPayApi api = instance.provideYPayApi$core_network_release(impl);
    // Ensures the injected YPayApi is non-null, throwing NullPointerException otherwise.
    Preconditions.checkNotNull(api);
    return api;
  }
}
