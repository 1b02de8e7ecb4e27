/*
 * Wraps a base address string in a distinct type for the pay API.
 */
package com.yandex.pay.core.network.api.pay

internal data class PayApiBaseUrl(val value: String)
