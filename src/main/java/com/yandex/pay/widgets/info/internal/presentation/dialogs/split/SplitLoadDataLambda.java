/*
 * Holds the split dialog's loading and error state builders behind one Function1, with the stored
 * id picking which one invoke runs.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split;

import com.yandex.pay.core.mvi.components.StateContext;

import kotlin.jvm.functions.Function1;

/** Builds a loadData state: 0 selects the loading state, any other value the error state. */
public final class SplitLoadDataLambda implements Function1 {
   public final int stateId;

   public SplitLoadDataLambda(int stateId) {
      this.stateId = stateId;
   }

   @Override
   public final Object invoke(Object value) {
      // Each branch assigns result, so the single return gives either the loadingState or the
      // errorState output. For example, an id of 2 with a StateContext ctx returns
      // errorState(ctx).
      Object result;
      switch(this.stateId) {
      case 0:
         StateContext loadingContext = (StateContext)value;
         result = SplitDialogViewModel$loadData$1.loadingState(loadingContext);
         break;
      default:
         StateContext errorContext = (StateContext)value;
         result = SplitDialogViewModel$loadData$1.errorState(errorContext);
      }

      return result;
   }
}
