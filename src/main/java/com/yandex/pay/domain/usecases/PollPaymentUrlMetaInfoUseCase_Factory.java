/*
 * Supplies PollPaymentUrlMetaInfoUseCase instances for Dagger. get() requests a PayApi from the
 * stored provider and passes it to newInstance, which calls the use case constructor, and create
 * wraps a provider in a new factory.
 */
package com.yandex.pay.domain.usecases;

import com.yandex.pay.data.network.pay.PayApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollPaymentUrlMetaInfoUseCase_Factory implements Factory<PollPaymentUrlMetaInfoUseCase> {
  private final Provider<PayApi> apiProvider;

  public PollPaymentUrlMetaInfoUseCase_Factory(Provider<PayApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Builds a separate use case on every call.
  @Override
  public PollPaymentUrlMetaInfoUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static PollPaymentUrlMetaInfoUseCase_Factory create(Provider<PayApi> apiProvider) {
    return new PollPaymentUrlMetaInfoUseCase_Factory(apiProvider);
  }

  public static PollPaymentUrlMetaInfoUseCase newInstance(PayApi api) {
    return new PollPaymentUrlMetaInfoUseCase(api);
  }
}
