package com.yandex.pay.core.widgets.payments.contracts

/**
 * An item of the payment methods carousel.
 */
public interface CarouselContract
