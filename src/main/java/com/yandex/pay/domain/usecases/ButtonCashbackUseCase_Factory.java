/*
 * Builds ButtonCashbackUseCase objects for Dagger. The constructor stores three providers, and
 * each get() pulls a dispatcher set, a PayApi and the merchant data from them, then passes them to
 * newInstance, which calls the use case constructor in that same order. create is the static entry
 * point that wires the providers in, while newInstance serves callers that already hold the three
 * values.
 */
package com.yandex.pay.domain.usecases;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.data.network.pay.PayApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ButtonCashbackUseCase_Factory implements Factory<ButtonCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<PayApi> payApiProvider;

  private final Provider<MerchantData> merchantDataProvider;

  public ButtonCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PayApi> payApiProvider, Provider<MerchantData> merchantDataProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.payApiProvider = payApiProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  // Each call asks all three providers again and builds a new use case, so whether the
  // dependencies are shared depends only on how those providers are scoped.
  @Override
  public ButtonCashbackUseCase get() {
    return newInstance(dispatchersProvider.get(), payApiProvider.get(), merchantDataProvider.get());
  }

  public static ButtonCashbackUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<PayApi> payApiProvider,
      Provider<MerchantData> merchantDataProvider) {
    return new ButtonCashbackUseCase_Factory(dispatchersProvider, payApiProvider, merchantDataProvider);
  }

  public static ButtonCashbackUseCase newInstance(CoroutineDispatchers dispatchers,
      PayApi payApi, MerchantData merchantData) {
    return new ButtonCashbackUseCase(dispatchers, payApi, merchantData);
  }
}
