/*
 * Serializable response listing available payment methods as plain strings; the list field is
 * required.
 */
package com.yandex.pay.core.network.models.publicdata

import kotlinx.serialization.Serializable

@Serializable
internal data class PublicDataResponseDto(
    val availablePaymentMethods: List<String>
)
