/*
 * Supplies YPayNetwork objects from the pay API base URL, a map of OkHttpClient instances keyed by
 * OkHttpClientKey.Authorization, and a serializer. It has the same shape as
 * MobilePaymentNetwork_Factory, with a different base URL type. create stores the providers once,
 * and get resolves all of them on each call.
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey;
import com.yandex.pay.core.network.serializer.Serializer;

import java.util.Map;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Provider;

public final class YPayNetwork_Factory implements Factory<YPayNetwork> {
  private final Provider<PayApiBaseUrl> payApiBaseUrlProvider;

  /**
   * The map is handed over whole. This factory neither picks a client nor checks the keys, and
   * leaves that to YPayNetwork.
   */
  private final Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> okHttpClientsProvider;

  private final Provider<Serializer> serializerProvider;

  public YPayNetwork_Factory(Provider<PayApiBaseUrl> payApiBaseUrlProvider,
      Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> okHttpClientsProvider,
      Provider<Serializer> serializerProvider) {
    this.payApiBaseUrlProvider = payApiBaseUrlProvider;
    this.okHttpClientsProvider = okHttpClientsProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public YPayNetwork get() {
    return newInstance(payApiBaseUrlProvider.get(), okHttpClientsProvider.get(), serializerProvider.get());
  }

  public static YPayNetwork_Factory create(Provider<PayApiBaseUrl> payApiBaseUrlProvider,
      Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> okHttpClientsProvider,
      Provider<Serializer> serializerProvider) {
    return new YPayNetwork_Factory(payApiBaseUrlProvider, okHttpClientsProvider, serializerProvider);
  }

  /**
   * Builds the object directly from ready values, without touching any provider.
   */
  public static YPayNetwork newInstance(PayApiBaseUrl payApiBaseUrl,
      Map<OkHttpClientKey.Authorization, OkHttpClient> okHttpClients, Serializer serializer) {
    return new YPayNetwork(payApiBaseUrl, okHttpClients, serializer);
  }
}
