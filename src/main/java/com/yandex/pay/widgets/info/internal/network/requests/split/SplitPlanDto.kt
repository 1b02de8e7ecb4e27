/*
 * Models one split plan as serialized JSON; sum stays a string, and the product_type and
 * constructor keys map to productType and constructorSplit.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanDto(
    val id: String,
    val sum: String,
    @SerialName("product_type")
    val productType: String,
    val annotation: SplitPlanAnnotationDto,
    @SerialName("constructor")
    val constructorSplit: String,
    val payments: List<SplitPlanPaymentDto>
)
