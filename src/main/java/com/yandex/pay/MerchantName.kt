package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * Merchant Name.
 */
@PublicApi
public data class MerchantName(
    val value: String,
)
