/*
 * Builds TrustNetwork for Dagger from a base URL, a map of OkHttp clients keyed by authorization
 * kind, and a serializer. Each get() call resolves the three providers and hands the values to
 * newInstance, which calls the TrustNetwork constructor.
 */
package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey;
import com.yandex.pay.core.network.serializer.Serializer;

import java.util.Map;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Provider;

public final class TrustNetwork_Factory implements Factory {
  private final Provider trustApiBaseUrlProvider;

  private final Provider okHttpClientsProvider;

  private final Provider serializerProvider;

  public TrustNetwork_Factory(
      Provider trustApiBaseUrlProvider,
      Provider okHttpClientsProvider,
      Provider serializerProvider) {
    this.trustApiBaseUrlProvider = trustApiBaseUrlProvider;
    this.okHttpClientsProvider = okHttpClientsProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public TrustNetwork get() {
    // The cast is to the raw Map type, so the key and value types of its entries are not checked
    // here. A wrong entry type surfaces only where TrustNetwork reads the map.
    return newInstance((TrustApiBaseUrl) trustApiBaseUrlProvider.get(), (Map) okHttpClientsProvider.get(),
        (Serializer) serializerProvider.get());
  }

  /**
   * All arguments are raw Providers, so they must follow the constructor's order.
   */
  public static TrustNetwork_Factory create(
      Provider trustApiBaseUrlProvider,
      Provider okHttpClientsProvider,
      Provider serializerProvider) {
    return new TrustNetwork_Factory(trustApiBaseUrlProvider, okHttpClientsProvider, serializerProvider);
  }

  public static TrustNetwork newInstance(TrustApiBaseUrl trustApiBaseUrl,
      Map<OkHttpClientKey.Authorization, OkHttpClient> okHttpClients, Serializer serializer) {
    return new TrustNetwork(trustApiBaseUrl, okHttpClients, serializer);
  }
}
