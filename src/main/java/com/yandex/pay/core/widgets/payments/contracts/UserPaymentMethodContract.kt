package com.yandex.pay.core.widgets.payments.contracts

/**
 * A carousel item for one of the user's own payment methods (a card or an SBP token).
 */
public interface UserPaymentMethodContract : CarouselContract
