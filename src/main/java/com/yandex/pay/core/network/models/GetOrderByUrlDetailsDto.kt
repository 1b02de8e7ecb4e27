/*
 * Holds order details as a data class that kotlinx.serialization reads from and writes to JSON,
 * mapping each snake_case key to a camelCase property.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.metadata.Metadata
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the JSON and become null, or false for
 * isPrepayment; the five without defaults must be present, or decoding throws a
 * MissingFieldException.
 */
@Serializable
internal data class GetOrderByUrlDetailsDto(
    @SerialName("payment_method_rules")
    val paymentMethodRules: PaymentMethodRulesDto,
    @SerialName("order_id")
    val orderId: String,
    @SerialName("payment_method")
    val paymentMethod: PaymentMethod? = null,
    @SerialName("checkout_order_id")
    val checkoutOrderId: CheckoutOrderId,
    @SerialName("cart")
    val cart: CartDto,
    @SerialName("currency_code")
    val currencyCode: CurrencyCodeDto,
    @SerialName("metadata")
    val metadata: Metadata? = null,
    @SerialName("required_fields")
    val requiredFields: RequiredFieldsDto? = null,
    @SerialName("discounts")
    val discounts: DiscountsDto? = null,
    @SerialName("is_prepayment")
    val isPrepayment: Boolean = false,
    @SerialName("features")
    val features: FeaturesDto? = null,
)
