/*
 * Adapts SplitDialogViewModel_Factory to SplitDialogViewModel.Factory, so callers supply only the
 * order amount and the split payment count.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split;

import java.math.BigDecimal;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SplitDialogViewModel_Factory_Impl implements SplitDialogViewModel.Factory {
  private final SplitDialogViewModel_Factory delegateFactory;

  public SplitDialogViewModel_Factory_Impl(SplitDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplitDialogViewModel create(BigDecimal orderAmount, Integer splitPayments) {
    // The argument order is kept as the delegate's get expects it: orderAmount first,
    // splitPayments second.
    return delegateFactory.get(orderAmount, splitPayments);
  }

  public static Provider create(
      SplitDialogViewModel_Factory delegateFactory) {
    // Wraps one adapter in InstanceFactory so that every get returns it. createFactoryProvider
    // builds an identical wrapper typed as Factory.
    return InstanceFactory.create(new SplitDialogViewModel_Factory_Impl(delegateFactory));
  }

  public static Factory createFactoryProvider(
      SplitDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplitDialogViewModel_Factory_Impl(delegateFactory));
  }
}
