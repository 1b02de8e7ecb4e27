/*
 * Builds PublicDataInteractor objects from a MerchantData provider and a PayApi provider. get
 * reads both providers on each call and passes the values to newInstance. The factory keeps no
 * instance of its own, so whether PayApi is shared depends on how its provider is scoped.
 */
package com.yandex.pay.data.publicdata;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.data.network.pay.PayApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PublicDataInteractor_Factory implements Factory<PublicDataInteractor> {
  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<PayApi> payApiProvider;

  public PublicDataInteractor_Factory(Provider<MerchantData> merchantDataProvider,
      Provider<PayApi> payApiProvider) {
    this.merchantDataProvider = merchantDataProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public PublicDataInteractor get() {
    // Merchant data is read before the PayApi, matching the constructor order.
    return newInstance(merchantDataProvider.get(), payApiProvider.get());
  }

  public static PublicDataInteractor_Factory create(Provider<MerchantData> merchantDataProvider,
      Provider<PayApi> payApiProvider) {
    return new PublicDataInteractor_Factory(merchantDataProvider, payApiProvider);
  }

  public static PublicDataInteractor newInstance(MerchantData merchantData, PayApi payApi) {
    return new PublicDataInteractor(merchantData, payApi);
  }
}
