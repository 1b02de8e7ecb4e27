/*
 * Builds SessionIdGenerator objects from MerchantData. get() resolves the merchant data and then
 * constructs a new generator through newInstance.
 */
package com.yandex.pay.data.session;

import com.yandex.pay.base.api.MerchantData;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionIdGenerator_Factory implements Factory<SessionIdGenerator> {
  private final Provider<MerchantData> merchantDataProvider;

  public SessionIdGenerator_Factory(Provider<MerchantData> merchantDataProvider) {
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public SessionIdGenerator get() {
    // The MerchantData provider is queried on every get(), so whether generators share one
    // merchant-data object depends on how that provider is scoped.
    return newInstance(merchantDataProvider.get());
  }

  public static SessionIdGenerator_Factory create(Provider<MerchantData> merchantDataProvider) {
    return new SessionIdGenerator_Factory(merchantDataProvider);
  }

  public static SessionIdGenerator newInstance(MerchantData merchantData) {
    return new SessionIdGenerator(merchantData);
  }
}
