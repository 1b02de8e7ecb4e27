/*
 * Models a split payment plan as returned by the network layer, decoded with
 * kotlinx.serialization. Snake_case JSON keys map onto camelCase properties, and nested DTOs hold
 * the visuals, annotation and payments.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "constructor" is read into constructorSplit. Sum stays a raw String, while each
 * payment's amount is a FinancialAmount.
 */
@Serializable
internal data class SplitPlanDto(
    val id: String,
    val sum: String,
    @SerialName("product_type")
    val productType: String,
    @SerialName("visual_properties")
    val visualProperties: SplitPlanVisualPropertyDto,
    val annotation: SplitPlanAnnotationDto,
    @SerialName("constructor")
    val constructorSplit: String,
    val payments: List<SplitPlanPaymentDto>,
)
