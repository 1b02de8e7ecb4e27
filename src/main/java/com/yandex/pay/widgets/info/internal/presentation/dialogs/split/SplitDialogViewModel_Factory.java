/*
 * Builds SplitDialogViewModel objects from two values the caller supplies, the order amount and
 * the split payment count. The remaining inputs come from providers: the store config,
 * GetSingleSplitPlanUseCase, GetCredLimUseCase, the remote config and the metrica. Like the
 * cashback factory, it does not implement Factory, because get needs those runtime arguments.
 * SplitDialogViewModel_Factory_Impl exposes it through the SplitDialogViewModel.Factory interface.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig;

import java.math.BigDecimal;

import dagger.internal.Provider;

public final class SplitDialogViewModel_Factory {
  private final Provider storeConfigProvider;

  private final Provider getSingleSplitPlanUseCaseProvider;

  private final Provider getCredLimUseCaseProvider;

  private final Provider remoteConfigProvider;

  private final Provider widgetsMetricaProvider;

  public SplitDialogViewModel_Factory(Provider storeConfigProvider,
      Provider getSingleSplitPlanUseCaseProvider,
      Provider getCredLimUseCaseProvider,
      Provider remoteConfigProvider,
      Provider widgetsMetricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.getSingleSplitPlanUseCaseProvider = getSingleSplitPlanUseCaseProvider;
    this.getCredLimUseCaseProvider = getCredLimUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.widgetsMetricaProvider = widgetsMetricaProvider;
  }

  /**
   * splitPayments is a boxed Integer, so null passes through unchanged. The two runtime values
   * fill the second and third constructor slots, after the store config. Each provider is read on
   * every call, so each call builds a new view model.
   */
  public SplitDialogViewModel get(BigDecimal orderAmount, Integer splitPayments) {
    return newInstance((StoreConfig) storeConfigProvider.get(), orderAmount, splitPayments, (GetSingleSplitPlanUseCase) getSingleSplitPlanUseCaseProvider.get(), (GetCredLimUseCase) getCredLimUseCaseProvider.get(), (RemoteConfig) remoteConfigProvider.get(), (WidgetsMetrica) widgetsMetricaProvider.get());
  }

  public static SplitDialogViewModel_Factory create(
      Provider storeConfigProvider,
      Provider getSingleSplitPlanUseCaseProvider,
      Provider getCredLimUseCaseProvider,
      Provider remoteConfigProvider,
      Provider widgetsMetricaProvider) {
    return new SplitDialogViewModel_Factory(storeConfigProvider, getSingleSplitPlanUseCaseProvider, getCredLimUseCaseProvider, remoteConfigProvider, widgetsMetricaProvider);
  }

  /**
   * Takes all seven values directly, so callers can build the view model without providers.
   */
  public static SplitDialogViewModel newInstance(StoreConfig storeConfig, BigDecimal orderAmount,
      Integer splitPayments, GetSingleSplitPlanUseCase getSingleSplitPlanUseCase,
      GetCredLimUseCase getCredLimUseCase, RemoteConfig remoteConfig,
      WidgetsMetrica widgetsMetrica) {
    return new SplitDialogViewModel(storeConfig, orderAmount, splitPayments, getSingleSplitPlanUseCase, getCredLimUseCase, remoteConfig, widgetsMetrica);
  }
}
