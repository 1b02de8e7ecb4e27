/*
 * Holds what is known about one payment link: order token, merchant, full and return URLs, and
 * statuses.
 */
package com.yandex.pay.domain.models

import com.yandex.pay.data.network.pay.models.redirect.SimplifiedPaymentStatus

internal data class PaymentUrlMetaInfo(
    val orderToken: String,
    val merchantId: String,
    val longUrl: String,
    val returnUrl: String?,
    val orderStatus: SimplifiedPaymentStatus,
    val lastTransactionStatus: SimplifiedPaymentStatus? = null,
)
