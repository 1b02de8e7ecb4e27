/*
 * Three payment states, decoded from JSON strings matching their exact uppercase names.
 */
package com.yandex.pay.data.network.pay.models.redirect

import kotlinx.serialization.Serializable

@Serializable
internal enum class SimplifiedPaymentStatus {
    PENDING, SUCCESS, FAILED
}
