package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * Merchant url.
 */
@PublicApi
public data class MerchantUrl(
    val value: String,
)
