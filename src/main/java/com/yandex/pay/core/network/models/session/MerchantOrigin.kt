/*
 * Wraps an origin string in a data class, so equality compares the wrapped value.
 */
package com.yandex.pay.core.network.models.session

public data class MerchantOrigin(public val value: String)
