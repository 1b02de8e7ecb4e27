/*
 * Enumerates the locale options of the public API: SYSTEM, RU and EN.
 */
package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

@PublicApi
public enum class Locale {
    SYSTEM,
    RU,
    EN,
}
