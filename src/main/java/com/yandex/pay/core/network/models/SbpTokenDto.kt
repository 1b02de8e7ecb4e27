/*
 * Carries one SBP token record decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All six properties are non-null with no defaults, so decoding fails when any key is absent or
 * null.
 */
@Serializable
internal data class SbpTokenDto(
    val id: String,
    val name: String,
    @SerialName("member_id")
    val memberId: String,
    @SerialName("member_name")
    val memberName: String,
    @SerialName("member_name_rus")
    val memberNameRus: String,
    @SerialName("issuer_bank")
    val issuerBank: String,
)
