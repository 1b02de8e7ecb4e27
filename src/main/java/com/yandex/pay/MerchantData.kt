package com.yandex.pay

import com.yandex.pay.core.utils.annotation.PublicApi

/**
 * Merchant information.
 */
@PublicApi
public data class MerchantData(
    /**
     * Merchant id.
     */
    val id: MerchantId,

    /**
     * Merchant name.
     */
    val name: MerchantName,

    /**
     * Merchant URL.
     */
    val url: MerchantUrl?,
)
