/*
 * Supplies GetRedirectionConfigUseCase instances for Dagger from two providers: one for the
 * concrete MobilePaymentApiImpl and one for the SessionConfig. get() fetches both in that order
 * and passes them to newInstance, which calls the use case constructor, while create wires the
 * providers into a new factory.
 */
package com.yandex.pay.domain.usecases;

import com.yandex.pay.SessionConfig;
import com.yandex.pay.data.network.mobpayment.MobilePaymentApiImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetRedirectionConfigUseCase_Factory implements Factory<GetRedirectionConfigUseCase> {
  private final Provider<MobilePaymentApiImpl> apiProvider;

  private final Provider<SessionConfig> configProvider;

  public GetRedirectionConfigUseCase_Factory(Provider<MobilePaymentApiImpl> apiProvider,
      Provider<SessionConfig> configProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  // This method keeps no instance of its own: each call constructs a new use case from freshly
  // requested dependencies.
  @Override
  public GetRedirectionConfigUseCase get() {
    return newInstance(apiProvider.get(), configProvider.get());
  }

  public static GetRedirectionConfigUseCase_Factory create(
      Provider<MobilePaymentApiImpl> apiProvider, Provider<SessionConfig> configProvider) {
    return new GetRedirectionConfigUseCase_Factory(apiProvider, configProvider);
  }

  public static GetRedirectionConfigUseCase newInstance(MobilePaymentApiImpl api,
      SessionConfig config) {
    return new GetRedirectionConfigUseCase(api, config);
  }
}
