/*
 * Builds PayButtonStoreHostImpl from six dependencies held as providers. A caller gets the factory
 * through create. Each get call pulls one value from every provider and passes them to
 * newInstance, which runs the constructor. The order is fixed: scope, store config, metrica,
 * cashback use case, public data interactor, merchant data. The factory keeps no built instance,
 * so every get yields a new store host unless an outer provider caches it.
 */
package com.yandex.pay.button;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.data.publicdata.PublicDataInteractor;
import com.yandex.pay.domain.usecases.ButtonCashbackUseCase;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PayButtonStoreHostImpl_Factory implements Factory {
  /**
   * The providers are raw types and their values are cast only inside get, so a provider of the
   * wrong type fails there with a ClassCastException rather than at construction.
   */
  private final Provider buttonScopeProvider;

  private final Provider storeConfigProvider;

  private final Provider metricaProvider;

  private final Provider buttonCashbackUseCaseProvider;

  private final Provider publicDataInteractorProvider;

  private final Provider merchantDataProvider;

  public PayButtonStoreHostImpl_Factory(
      Provider buttonScopeProvider,
      Provider storeConfigProvider,
      Provider metricaProvider,
      Provider buttonCashbackUseCaseProvider,
      Provider publicDataInteractorProvider,
      Provider merchantDataProvider) {
    this.buttonScopeProvider = buttonScopeProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.metricaProvider = metricaProvider;
    this.buttonCashbackUseCaseProvider = buttonCashbackUseCaseProvider;
    this.publicDataInteractorProvider = publicDataInteractorProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  public static PayButtonStoreHostImpl_Factory create(Provider buttonScopeProvider,
                                                      Provider storeConfigProvider,
                                                      Provider metricaProvider,
                                                      Provider buttonCashbackUseCaseProvider,
                                                      Provider publicDataInteractorProvider,
                                                      Provider merchantDataProvider) {
    return new PayButtonStoreHostImpl_Factory(buttonScopeProvider, storeConfigProvider, metricaProvider, buttonCashbackUseCaseProvider, publicDataInteractorProvider, merchantDataProvider);
  }

  /**
   * Lets callers that already hold the six values build a host without any providers; get also
   * routes through here.
   */
  public static PayButtonStoreHostImpl newInstance(CoroutineScope buttonScope,
                                                   StoreConfig storeConfig, Metrica metrica,
                                                   ButtonCashbackUseCase buttonCashbackUseCase,
                                                   PublicDataInteractor publicDataInteractor,
                                                   MerchantData merchantData) {
    return new PayButtonStoreHostImpl(buttonScope, storeConfig, metrica, buttonCashbackUseCase, publicDataInteractor, merchantData);
  }

  @Override
  public PayButtonStoreHostImpl get() {
    // Providers are read left to right, so any side effects of their get calls happen in this
    // order.
    return newInstance((CoroutineScope) buttonScopeProvider.get(), (StoreConfig) storeConfigProvider.get(), (Metrica) metricaProvider.get(), (ButtonCashbackUseCase) buttonCashbackUseCaseProvider.get(), (PublicDataInteractor) publicDataInteractorProvider.get(), (MerchantData) merchantDataProvider.get());
  }
}
