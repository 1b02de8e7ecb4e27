/*
 * Three-letter currency codes available to the badge API's public model.
 */
package com.yandex.pay.widgets.badge.api.model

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
    UZS
}
