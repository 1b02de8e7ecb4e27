/*
 * Status values are decoded by constant name, so the JSON must hold PENDING, SUCCESS or FAILED.
 */
package com.yandex.pay.core.network.models.redirect

import kotlinx.serialization.Serializable

@Serializable
internal enum class SimplifiedPaymentStatus {
    PENDING,
    SUCCESS,
    FAILED,
}
