/*
 * Produces the NetworkExecutor by pairing an OkHttpClient with a Serializer through
 * NetworkModule.Companion.provideNetworkExecutor.
 * NetworkModule_Companion_ProvideOkHttpClientFactory and
 * NetworkModule_Companion_ProvideSerializerFactory can supply both inputs without dependencies of
 * their own. A null executor from the module makes provideNetworkExecutor throw.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

import com.yandex.pay.widgets.common.network.api.NetworkExecutor;
import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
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
    // The client is resolved before the serializer; neither is cached here, so every get repeats
    // both lookups and the module call.
    return provideNetworkExecutor(okHttpClientProvider.get(), serializerProvider.get());
  }

  public static NetworkModule_Companion_ProvideNetworkExecutorFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    return new NetworkModule_Companion_ProvideNetworkExecutorFactory(okHttpClientProvider, serializerProvider);
  }

  public static NetworkExecutor provideNetworkExecutor(OkHttpClient okHttpClient,
      Serializer serializer) {
    NetworkExecutor networkExecutor = NetworkModule.Companion.provideNetworkExecutor(okHttpClient, serializer);
    Preconditions.checkNotNullFromProvides(networkExecutor);
    return networkExecutor;
  }
}
