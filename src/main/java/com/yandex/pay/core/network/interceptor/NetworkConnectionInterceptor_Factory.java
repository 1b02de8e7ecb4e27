/*
 * Creates NetworkConnectionInterceptor objects for Dagger: create() wraps a provider of
 * NetworkConnection, and each get() resolves that provider and constructs a new interceptor
 * through newInstance.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.connectivity.NetworkConnection;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkConnectionInterceptor_Factory implements Factory<NetworkConnectionInterceptor> {
  private final Provider<NetworkConnection> networkConnectionProvider;

  public NetworkConnectionInterceptor_Factory(
      Provider<NetworkConnection> networkConnectionProvider) {
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    // No instance is cached here, so two get() calls give two distinct interceptors. Reuse of one
    // interceptor depends on how the component holding this factory uses it.
    return newInstance(networkConnectionProvider.get());
  }

  public static NetworkConnectionInterceptor_Factory create(
      Provider<NetworkConnection> networkConnectionProvider) {
    return new NetworkConnectionInterceptor_Factory(networkConnectionProvider);
  }

  public static NetworkConnectionInterceptor newInstance(NetworkConnection networkConnection) {
    return new NetworkConnectionInterceptor(networkConnection);
  }
}
