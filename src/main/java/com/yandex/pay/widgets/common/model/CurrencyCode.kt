/*
 * Supported currencies, each constant named by its three-letter currency code.
 */
package com.yandex.pay.widgets.common.model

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
