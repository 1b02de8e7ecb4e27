package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * The enum that describes supported button types.
 *
 * see [com.yandex.pay.YPayButton]
 */
@PublicApi
public enum class YPayButtonType {
    /**
     * Ordinal order matters: the ypay_button_type attribute value is an index into these entries.
     */
    PAY,
    CHECKOUT,
}
