/*
 * Exposes MobilePaymentApiImpl as the MobilePaymentApi interface for Dagger through the session
 * module. Each get() call resolves the implementation, the static method hands it to the module,
 * and a null result is rejected.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory implements Factory {
  private final SessionNetworkModule module;

  private final Provider implProvider;

  public SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory(
      SessionNetworkModule module, Provider implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MobilePaymentApi get() {
    // Throws ClassCastException here if implProvider yields something other than a
    // MobilePaymentApiImpl.
    return provideMobilePaymentApi$core_network_release(module, (MobilePaymentApiImpl) implProvider.get());
  }

  public static SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory create(
      SessionNetworkModule module, Provider implProvider) {
    return new SessionNetworkModule_ProvideMobilePaymentApi$core_network_releaseFactory(module, implProvider);
  }

  public static MobilePaymentApi provideMobilePaymentApi$core_network_release(
      SessionNetworkModule instance, MobilePaymentApiImpl impl) {
    // The module decides what it returns for the given implementation. A null result stops here
    // with NullPointerException.
    MobilePaymentApi api = instance.provideMobilePaymentApi$core_network_release(impl);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
