/*
 * Provides MerchantData, the type SessionIdGenerator_Factory consumes. get() resolves a BaseConfig
 * and delegates to SessionModule.Companion.provideMerchantData. The static method exposes the same
 * conversion for a config already in hand.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.models.config.BaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionModule_Companion_ProvideMerchantDataFactory implements Factory<MerchantData> {
  private final Provider<BaseConfig> configProvider;

  public SessionModule_Companion_ProvideMerchantDataFactory(Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MerchantData get() {
    return provideMerchantData(configProvider.get());
  }

  public static SessionModule_Companion_ProvideMerchantDataFactory create(
      Provider<BaseConfig> configProvider) {
    return new SessionModule_Companion_ProvideMerchantDataFactory(configProvider);
  }

  public static MerchantData provideMerchantData(BaseConfig config) {
    MerchantData merchantData = SessionModule.Companion.provideMerchantData(config);
    // Fails with NullPointerException if the module method returns null, so the merchant data
    // handed to dependents is always non-null.
    Preconditions.checkNotNullFromProvides(merchantData);
    return merchantData;
  }
}
