/*
 * Creates ChromeTabActivityViewModel objects that need a SavedStateHandle, known only when the
 * view model is made, alongside three injected dependencies. The providers for the redirect-id use
 * case, the payment-URL polling use case and Metrica are kept in fields. get takes the handle from
 * the caller, asks each provider for a value and passes all four to newInstance, which calls the
 * view model constructor. The class does not implement Factory, and
 * ChromeTabActivityViewModel_Factory_Impl forwards its handle here.
 */
package com.yandex.pay.internal.strategy.chrome.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.usecases.CreateRedirectIdUseCase;
import com.yandex.pay.domain.usecases.PollPaymentUrlMetaInfoUseCase;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChromeTabActivityViewModel_Factory {
  private final Provider<CreateRedirectIdUseCase> createRedirectIdUseCaseProvider;

  private final Provider<PollPaymentUrlMetaInfoUseCase> pollPaymentUrlMetaInfoUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public ChromeTabActivityViewModel_Factory(
      Provider<CreateRedirectIdUseCase> createRedirectIdUseCaseProvider,
      Provider<PollPaymentUrlMetaInfoUseCase> pollPaymentUrlMetaInfoUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.createRedirectIdUseCaseProvider = createRedirectIdUseCaseProvider;
    this.pollPaymentUrlMetaInfoUseCaseProvider = pollPaymentUrlMetaInfoUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  // Each call asks every provider again and builds a new view model around the given handle, so
  // separate calls never share a view model.
  public ChromeTabActivityViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, createRedirectIdUseCaseProvider.get(), pollPaymentUrlMetaInfoUseCaseProvider.get(), metricaProvider.get());
  }

  public static ChromeTabActivityViewModel_Factory create(
      Provider<CreateRedirectIdUseCase> createRedirectIdUseCaseProvider,
      Provider<PollPaymentUrlMetaInfoUseCase> pollPaymentUrlMetaInfoUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new ChromeTabActivityViewModel_Factory(createRedirectIdUseCaseProvider, pollPaymentUrlMetaInfoUseCaseProvider, metricaProvider);
  }

  public static ChromeTabActivityViewModel newInstance(SavedStateHandle savedStateHandle,
      CreateRedirectIdUseCase createRedirectIdUseCase,
      PollPaymentUrlMetaInfoUseCase pollPaymentUrlMetaInfoUseCase, Metrica metrica) {
    return new ChromeTabActivityViewModel(savedStateHandle, createRedirectIdUseCase, pollPaymentUrlMetaInfoUseCase, metrica);
  }
}
