/*
 * Adapts CashbackDialogViewModel_Factory to the CashbackDialogViewModel.Factory interface, so
 * callers pass only the order amount and the delegate fills in the injected dependencies.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback;

import java.math.BigDecimal;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CashbackDialogViewModel_Factory_Impl implements CashbackDialogViewModel.Factory {
  private final CashbackDialogViewModel_Factory delegateFactory;

  public CashbackDialogViewModel_Factory_Impl(CashbackDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CashbackDialogViewModel create(BigDecimal orderAmount) {
    return delegateFactory.get(orderAmount);
  }

  public static Provider create(
      CashbackDialogViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one wrapper from every get. createFactoryProvider does the same
    // and differs only in its declared return type. Each call to either method makes a separate
    // wrapper.
    return InstanceFactory.create(new CashbackDialogViewModel_Factory_Impl(delegateFactory));
  }

  public static Factory createFactoryProvider(
      CashbackDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CashbackDialogViewModel_Factory_Impl(delegateFactory));
  }
}
