/*
 * Wraps the two state builders of the cashback dialog's data load, loading and error, in one
 * Function1, with the stored id choosing which one runs.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback;

import com.yandex.pay.core.mvi.components.StateContext;

import kotlin.jvm.functions.Function1;

/** Builds a loadData state: 0 selects the loading state, any other value the error state. */
public final class CashbackLoadDataLambda implements Function1 {
   public final int stateId;

   public CashbackLoadDataLambda(int stateId) {
      this.stateId = stateId;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a StateContext, or the cast throws ClassCastException. Ids such as 1
      // or -3 both reach errorState.
      switch(this.stateId) {
      case 0:
         StateContext loadingContext = (StateContext)value;
         return CashbackDialogViewModel$loadData$1.loadingState(loadingContext);
      default:
         StateContext errorContext = (StateContext)value;
         return CashbackDialogViewModel$loadData$1.errorState(errorContext);
      }
   }
}
