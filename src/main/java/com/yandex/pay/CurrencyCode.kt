/*
 * Lists the currency codes that the public payment API accepts, as enum constants.
 */
package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

@PublicApi
public enum class CurrencyCode {
    RUB,
    BYN,
    USD,
    EUR,
    KZT,
    UAH,
    AMD,
    GEL,
    AZN,
    KGS,
    GBP,
    SEK,
    PLN,
    INR,
    CZK,
    CAD,
    BRL,
    AUD,
    UZS,
}
