/*
 * Supplies CreateRedirectIdUseCase instances for Dagger by pulling a PayApi from the stored
 * provider on every get() and handing it to newInstance, which calls the use case constructor.
 * create builds the factory from that provider.
 */
package com.yandex.pay.domain.usecases;

import com.yandex.pay.data.network.pay.PayApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateRedirectIdUseCase_Factory implements Factory<CreateRedirectIdUseCase> {
  private final Provider<PayApi> apiProvider;

  public CreateRedirectIdUseCase_Factory(Provider<PayApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CreateRedirectIdUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static CreateRedirectIdUseCase_Factory create(Provider<PayApi> apiProvider) {
    return new CreateRedirectIdUseCase_Factory(apiProvider);
  }

  public static CreateRedirectIdUseCase newInstance(PayApi api) {
    return new CreateRedirectIdUseCase(api);
  }
}
