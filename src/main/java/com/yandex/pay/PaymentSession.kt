package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * An object that holds information about current payment session. In order to start Yandex Pay payment flow,
 * you need to [bindTo] specific [SessionListener] implementation.
 */
@PublicApi
interface PaymentSession {

    /**
     * Represents current session configuration.
     */
    val sessionConfig: SessionConfig

    /**
     * Binds this session to [sessionListener], which drives the payment flow and receives its result.
     *
     * @param sessionListener An implementation of [SessionListener] that configures the payment session.
     * @param args Additional arguments passed to [sessionListener].
     */
    fun bindTo(
        sessionListener: SessionListener,
        args: SessionListenerArgs = SessionListenerArgs(),
    )
}
