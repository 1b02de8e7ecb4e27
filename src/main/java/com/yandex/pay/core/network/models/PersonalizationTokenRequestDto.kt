/*
 * Serializable request body that carries only the merchant identifier.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class PersonalizationTokenRequestDto(
    /** Уникальный идентификатор продавца */
    val merchantId: String,
)
