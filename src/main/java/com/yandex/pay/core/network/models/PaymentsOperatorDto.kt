/*
 * Serializable holder for an optional phone list, null when the JSON omits it.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentsOperatorDto(
    val phones: List<String>? = null
)
