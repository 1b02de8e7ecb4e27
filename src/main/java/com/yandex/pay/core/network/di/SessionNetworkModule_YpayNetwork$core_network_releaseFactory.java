/*
 * Binds YPayNetwork to the general Network type: get() takes a YPayNetwork from its provider, the
 * module method returns it as a Network, and that value is checked for null. Only its input and
 * its module method differ from the TrustNetwork factory.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.common.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionNetworkModule_YpayNetwork$core_network_releaseFactory implements Factory<Network> {
  private final SessionNetworkModule module;

  /**
   * Asked for a YPayNetwork on each get() call, with no caching in this factory.
   */
  private final unnamed.Provider<YPayNetwork> implProvider;

  public SessionNetworkModule_YpayNetwork$core_network_releaseFactory(SessionNetworkModule module,
      unnamed.Provider<YPayNetwork> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Network get() {
    return ypayNetwork$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_YpayNetwork$core_network_releaseFactory create(
      SessionNetworkModule module, unnamed.Provider<YPayNetwork> implProvider) {
    return new SessionNetworkModule_YpayNetwork$core_network_releaseFactory(module, implProvider);
  }

  public static Network ypayNetwork$core_network_release(SessionNetworkModule instance,
      YPayNetwork ypayNetwork) {
    Network network = instance.ypayNetwork$core_network_release(ypayNetwork);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(network);
    return network;
  }
}
