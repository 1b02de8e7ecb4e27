package com.yandex.pay.core.network.models.api

/**
 * Alpha-2 из ISO 3166-1, напр. RU
 */
public enum class CountryCodeDto {
    RU, US;

    /**
     * toString gives the lowercase code, e.g. "ru", while name stays uppercase "RU".
     */
    override fun toString(): String = when (this) {
        RU -> "ru"
        US -> "us"
    }
}
