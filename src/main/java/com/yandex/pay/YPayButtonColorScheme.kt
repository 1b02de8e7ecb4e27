package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * The enum that describes supported color modes.
 *
 * see [com.yandex.pay.YPayButton]
 */
@PublicApi
public enum class YPayButtonColorScheme {
    /**
     * Ordinal order matters: the ypay_color_scheme attribute value is an index into these entries.
     */
    SYSTEM,
    LIGHT,
    DARK,
}
