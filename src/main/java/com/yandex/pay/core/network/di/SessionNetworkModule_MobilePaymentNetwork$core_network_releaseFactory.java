/*
 * Binds a MobilePaymentNetwork as a general Network for Dagger through the session module. Network
 * is also the value type of the NetworkName-keyed map that NetworkFacade takes.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.common.Network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory implements Factory {
  private final SessionNetworkModule module;

  private final Provider implProvider;

  public SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory(
      SessionNetworkModule module, Provider implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Network get() {
    // The cast to MobilePaymentNetwork fails with ClassCastException if implProvider yields
    // another type.
    return mobilePaymentNetwork$core_network_release(module, (MobilePaymentNetwork) implProvider.get());
  }

  public static SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory create(
      SessionNetworkModule module, Provider implProvider) {
    return new SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory(module, implProvider);
  }

  public static Network mobilePaymentNetwork$core_network_release(SessionNetworkModule instance,
      MobilePaymentNetwork impl) {
    // A null Network is rejected with NullPointerException.
    Network network = instance.mobilePaymentNetwork$core_network_release(impl);
    Preconditions.checkNotNullFromProvides(network);
    return network;
  }
}
