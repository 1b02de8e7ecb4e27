package com.yandex.pay.inventory.api

/**
 * Merchant ID is identification store in Inventory request params
 */
data class YPayMerchantId(val value: String)
