/*
 * Holds one split plan payment for kotlinx serialization, keeping amount, time and status as
 * unparsed strings.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanPaymentDto(
    val amount: String,
    @SerialName("datetime") val dateTime: String,
    val status: String,
)
