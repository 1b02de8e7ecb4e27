package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * YandexPay merchant id.
 */
@PublicApi
public data class MerchantId(
    val value: String,
)
