/*
 * Gives an object a payment session and optional arguments through one bindTo call, and the
 * arguments may be null.
 */
package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * A view or object that works with a payment session, such as the pay button.
 */
@PublicApi
public interface SessionListener {
    public fun bindTo(paymentSession: PaymentSession, args: SessionListenerArgs?)
}
