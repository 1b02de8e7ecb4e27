/*
 * Enumerates the currency codes these network models can carry.
 */
package com.yandex.pay.core.network.models.api

public enum class CurrencyCodeDto {
    RUB, BYN, USD, EUR, KZT, UAH, AMD, GEL, AZN, KGS, GBP, SEK, PLN, INR, CZK, CAD, BRL, AUD, UZS
}
