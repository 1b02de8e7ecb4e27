/*
 * Supplies MobilePaymentNetwork objects from three inputs: the mobile payment API base URL, a map
 * of OkHttpClient instances keyed by OkHttpClientKey.Authorization, and a serializer. create
 * stores the three providers, and get resolves them and calls newInstance with the results.
 */
package com.yandex.pay.core.network.api.mobpayment;

import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey;
import com.yandex.pay.core.network.serializer.Serializer;

import java.util.Map;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import dagger.internal.Provider;

public final class MobilePaymentNetwork_Factory implements Factory<MobilePaymentNetwork> {
  private final Provider<MobilePaymentApiBaseUrl> mobilePaymentApiBaseUrlProvider;

  /**
   * The whole client map is provided at once. Choosing a client for an authorization key is left
   * to MobilePaymentNetwork, and this factory does not check which keys are present or whether the
   * map is empty.
   */
  private final Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> okHttpClientsProvider;

  private final Provider<Serializer> serializerProvider;

  public MobilePaymentNetwork_Factory(
      Provider<MobilePaymentApiBaseUrl> mobilePaymentApiBaseUrlProvider,
      Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> okHttpClientsProvider,
      Provider<Serializer> serializerProvider) {
    this.mobilePaymentApiBaseUrlProvider = mobilePaymentApiBaseUrlProvider;
    this.okHttpClientsProvider = okHttpClientsProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public MobilePaymentNetwork get() {
    // Each call resolves all three providers afresh and builds a new MobilePaymentNetwork, so this
    // factory keeps no instance between calls.
    return newInstance(mobilePaymentApiBaseUrlProvider.get(), okHttpClientsProvider.get(), serializerProvider.get());
  }

  public static MobilePaymentNetwork_Factory create(
      Provider<MobilePaymentApiBaseUrl> mobilePaymentApiBaseUrlProvider,
      Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> okHttpClientsProvider,
      Provider<Serializer> serializerProvider) {
    return new MobilePaymentNetwork_Factory(mobilePaymentApiBaseUrlProvider, okHttpClientsProvider, serializerProvider);
  }

  public static MobilePaymentNetwork newInstance(MobilePaymentApiBaseUrl mobilePaymentApiBaseUrl,
      Map<OkHttpClientKey.Authorization, OkHttpClient> okHttpClients, Serializer serializer) {
    return new MobilePaymentNetwork(mobilePaymentApiBaseUrl, okHttpClients, serializer);
  }
}
