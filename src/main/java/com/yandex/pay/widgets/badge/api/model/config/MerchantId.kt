/*
 * Wraps the merchant id string; badges() copies it from YPayMerchantId.value.
 */
package com.yandex.pay.widgets.badge.api.model.config

public data class MerchantId(
    val value: String
)
