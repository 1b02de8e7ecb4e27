/*
 * Models the Chrome tab screen as three data-less waiting states plus a final result.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import com.yandex.pay.YPayResult

internal sealed interface ChromeTabActivityState {
    data object WaitPaymentResult : ChromeTabActivityState
    data object WaitRedirectId : ChromeTabActivityState
    data object WaitRedirectApp : ChromeTabActivityState

    /**
     * As an inline value class, ReturnResult is boxed whenever it is used as
     * ChromeTabActivityState.
     */
    @JvmInline
    value class ReturnResult(val result: YPayResult) : ChromeTabActivityState
}
