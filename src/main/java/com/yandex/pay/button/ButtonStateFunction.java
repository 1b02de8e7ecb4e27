/*
 * Wraps a kind code as a Kotlin one-argument function over StateContext, so one class can stand in
 * for both reducers the button store passes around.
 */
package com.yandex.pay.button;

import com.yandex.pay.core.mvi.components.StateContext;

import kotlin.jvm.functions.Function1;

// Dispatches to one of two state reducers, chosen by kind.
public final class ButtonStateFunction implements Function1 {
    public final int kind;

    public ButtonStateFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        StateContext stateContext = (StateContext) object;
        switch (kind) {
            case 0:
                return PayButtonStoreHostImpl$onButtonClick$1.loadingState(stateContext);
            // Any kind other than 0, such as 1 or -3, falls through to this reducer.
            default:
                return PayButtonStoreHostImpl$reduceUserInformationState$1.reduceState(stateContext);
        }
    }
}
