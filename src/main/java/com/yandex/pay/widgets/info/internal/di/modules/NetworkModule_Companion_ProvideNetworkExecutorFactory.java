/*
 * Assembles the NetworkExecutor from an OkHttpClient and a Serializer, whose types match the
 * OkHttpClient and Serializer factories in this package, and delegates the actual construction to
 * NetworkModule.Companion.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.widgets.common.network.api.NetworkExecutor;
import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_Companion_ProvideNetworkExecutorFactory implements Factory<NetworkExecutor> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Serializer> serializerProvider;

  public NetworkModule_Companion_ProvideNetworkExecutorFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public NetworkExecutor get() {
    // Both providers are asked on every call, so whether the client and serializer are shared
    // between executors depends on those providers, not on this class.
    return provideNetworkExecutor(okHttpClientProvider.get(), serializerProvider.get());
  }

  public static NetworkModule_Companion_ProvideNetworkExecutorFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    return new NetworkModule_Companion_ProvideNetworkExecutorFactory(okHttpClientProvider, serializerProvider);
  }

  public static NetworkExecutor provideNetworkExecutor(OkHttpClient okHttpClient,
      Serializer serializer) {
    NetworkExecutor executor = NetworkModule.Companion.provideNetworkExecutor(okHttpClient, serializer);
    // A null executor fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(executor);
    return executor;
  }
}
