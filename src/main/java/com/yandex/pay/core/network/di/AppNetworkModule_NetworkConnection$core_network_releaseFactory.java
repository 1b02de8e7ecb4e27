/*
 * Gets a NetworkConnection for Dagger by handing a ConnectionProviderImpl to the module's
 * networkConnection method. The observer factory in this package takes the same implementation
 * type. Both can therefore share one ConnectionProviderImpl when their providers return the same
 * object.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.connectivity.NetworkConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppNetworkModule_NetworkConnection$core_network_releaseFactory implements Factory {
  private final AppNetworkModule module;

  private final Provider implProvider;

  public AppNetworkModule_NetworkConnection$core_network_releaseFactory(AppNetworkModule module,
      Provider implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NetworkConnection get() {
    // implProvider is resolved anew on each call. Whether the same ConnectionProviderImpl is
    // reused depends on that provider.
    return networkConnection$core_network_release(module, (ConnectionProviderImpl) implProvider.get());
  }

  public static AppNetworkModule_NetworkConnection$core_network_releaseFactory create(
      AppNetworkModule module, Provider implProvider) {
    return new AppNetworkModule_NetworkConnection$core_network_releaseFactory(module, implProvider);
  }

  public static NetworkConnection networkConnection$core_network_release(AppNetworkModule instance,
      ConnectionProviderImpl impl) {
    // A null from the module triggers NullPointerException here instead of reaching consumers.
    NetworkConnection connection = instance.networkConnection$core_network_release(impl);
    Preconditions.checkNotNullFromProvides(connection);
    return connection;
  }
}
