/*
 * Gets a NetworkConnectionObserver for Dagger by passing a ConnectionProviderImpl to the module's
 * connectivityManagerHolder method. Each get() call resolves the implementation provider. The
 * static method then calls the module and rejects a null result.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory implements Factory {
  /**
   * The module instance whose method produces the observer. It is held for the factory's whole
   * lifetime.
   */
  private final AppNetworkModule module;

  private final Provider implProvider;

  public AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory(
      AppNetworkModule module, Provider implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NetworkConnectionObserver get() {
    return connectivityManagerHolder$core_network_release(module, (ConnectionProviderImpl) implProvider.get());
  }

  public static AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory create(
      AppNetworkModule module, Provider implProvider) {
    return new AppNetworkModule_ConnectivityManagerHolder$core_network_releaseFactory(module, implProvider);
  }

  public static NetworkConnectionObserver connectivityManagerHolder$core_network_release(
      AppNetworkModule instance, ConnectionProviderImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    NetworkConnectionObserver observer = instance.connectivityManagerHolder$core_network_release(impl);
    Preconditions.checkNotNullFromProvides(observer);
    return observer;
  }
}
