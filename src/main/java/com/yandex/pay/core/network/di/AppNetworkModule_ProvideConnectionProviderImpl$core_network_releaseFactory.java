/*
 * Creates the ConnectionProviderImpl for Dagger by passing an Android Context to the module. Its
 * result has the type that the NetworkConnection and observer factories in this package cast their
 * implProvider values to.
 */
package com.yandex.pay.core.network.di;

import android.content.Context;

import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory implements Factory {
  private final AppNetworkModule module;

  private final Provider contextProvider;

  public AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory(
      AppNetworkModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionProviderImpl get() {
    // The Context comes from contextProvider on each call. The cast fails with ClassCastException
    // if that provider yields another type.
    return provideConnectionProviderImpl$core_network_release(module, (Context) contextProvider.get());
  }

  public static AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory create(
      AppNetworkModule module, Provider contextProvider) {
    return new AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory(module, contextProvider);
  }

  public static ConnectionProviderImpl provideConnectionProviderImpl$core_network_release(
      AppNetworkModule instance, Context context) {
    // Rejects a null result from the module with NullPointerException.
    ConnectionProviderImpl impl = instance.provideConnectionProviderImpl$core_network_release(context);
    Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }
}
