/*
 * Serializes to a body with a single "code" field and no transaction id.
 */
package com.yandex.pay.core.network.models.tfacodechallenge.prepayment

import kotlinx.serialization.Serializable

@Serializable
internal data class PrepaymentCheckTfaCodeRequestDto(
    val code: String,
)
