/*
 * Binds TrustNetwork to the general Network type: get() fetches a TrustNetwork from its provider,
 * the module method returns it as a Network, and a null check guards the value. The produced type
 * is plain Network, the same as in the YpayNetwork factory; only the provider type and the module
 * method differ.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.common.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionNetworkModule_TrustNetwork$core_network_releaseFactory implements Factory<Network> {
  private final SessionNetworkModule module;

  private final unnamed.Provider<TrustNetwork> implProvider;

  public SessionNetworkModule_TrustNetwork$core_network_releaseFactory(SessionNetworkModule module,
      unnamed.Provider<TrustNetwork> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Network get() {
    return trustNetwork$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_TrustNetwork$core_network_releaseFactory create(
      SessionNetworkModule module, unnamed.Provider<TrustNetwork> implProvider) {
    return new SessionNetworkModule_TrustNetwork$core_network_releaseFactory(module, implProvider);
  }

  public static Network trustNetwork$core_network_release(SessionNetworkModule instance,
      TrustNetwork trustNetwork) {
    Network network = instance.trustNetwork$core_network_release(trustNetwork);
    // NullPointerException here means the module returned null.
    Preconditions.checkNotNull(network);
    return network;
  }
}
