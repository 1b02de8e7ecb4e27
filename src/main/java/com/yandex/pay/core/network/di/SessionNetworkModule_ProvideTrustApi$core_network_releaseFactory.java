/*
 * Exposes a TrustApiImpl as the TrustApi interface. get() obtains the implementation from its
 * provider, the SessionNetworkModule method returns it as a TrustApi, and that result is checked
 * for null.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory implements Factory<TrustApi> {
  private final SessionNetworkModule module;

  /**
   * Supplies the concrete implementation; get() asks it for an instance on each call.
   */
  private final unnamed.Provider<TrustApiImpl> implProvider;

  public SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory(
      SessionNetworkModule module, unnamed.Provider<TrustApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TrustApi get() {
    return provideTrustApi$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory create(
      SessionNetworkModule module, unnamed.Provider<TrustApiImpl> implProvider) {
    return new SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory(module, implProvider);
  }

  public static TrustApi provideTrustApi$core_network_release(SessionNetworkModule instance,
      TrustApiImpl impl) {
    TrustApi api = instance.provideTrustApi$core_network_release(impl);
    // A null from the module ends in NullPointerException, so consumers of TrustApi never receive
    // null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
