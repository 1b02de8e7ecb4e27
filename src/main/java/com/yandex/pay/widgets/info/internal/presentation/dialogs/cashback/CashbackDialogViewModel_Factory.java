/*
 * Builds CashbackDialogViewModel objects whose order amount comes from the caller, while the store
 * config, cashback use case, remote config and metrica come from providers. The class does not
 * implement Factory, because get needs that runtime argument. CashbackDialogViewModel_Factory_Impl
 * wraps it to expose create(orderAmount). The providers are stored once at construction and read
 * on each get.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig;

import java.math.BigDecimal;

import dagger.internal.Provider;

public final class CashbackDialogViewModel_Factory {
  private final Provider storeConfigProvider;

  private final Provider getCashbackUseCaseProvider;

  private final Provider remoteConfigProvider;

  private final Provider widgetsMetricaProvider;

  public CashbackDialogViewModel_Factory(Provider storeConfigProvider,
      Provider getCashbackUseCaseProvider,
      Provider remoteConfigProvider,
      Provider widgetsMetricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.getCashbackUseCaseProvider = getCashbackUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.widgetsMetricaProvider = widgetsMetricaProvider;
  }

  /**
   * orderAmount is passed straight through without checks, so a null or negative amount reaches
   * the view model as given. It fills the second constructor slot, between the store config and
   * the use case.
   */
  public CashbackDialogViewModel get(BigDecimal orderAmount) {
    return newInstance((StoreConfig) storeConfigProvider.get(), orderAmount, (GetCashbackUseCase) getCashbackUseCaseProvider.get(), (RemoteConfig) remoteConfigProvider.get(), (WidgetsMetrica) widgetsMetricaProvider.get());
  }

  public static CashbackDialogViewModel_Factory create(
      Provider storeConfigProvider,
      Provider getCashbackUseCaseProvider,
      Provider remoteConfigProvider,
      Provider widgetsMetricaProvider) {
    return new CashbackDialogViewModel_Factory(storeConfigProvider, getCashbackUseCaseProvider, remoteConfigProvider, widgetsMetricaProvider);
  }

  public static CashbackDialogViewModel newInstance(StoreConfig storeConfig, BigDecimal orderAmount,
      GetCashbackUseCase getCashbackUseCase, RemoteConfig remoteConfig,
      WidgetsMetrica widgetsMetrica) {
    return new CashbackDialogViewModel(storeConfig, orderAmount, getCashbackUseCase, remoteConfig, widgetsMetrica);
  }
}
