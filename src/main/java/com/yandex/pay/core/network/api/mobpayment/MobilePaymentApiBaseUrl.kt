/*
 * Wraps the mobile payment API base URL string in its own type.
 */
package com.yandex.pay.core.network.api.mobpayment

internal data class MobilePaymentApiBaseUrl(val value: String)
