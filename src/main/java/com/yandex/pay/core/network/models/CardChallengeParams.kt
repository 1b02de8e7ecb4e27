/*
 * Decodes the JSON key threeds_url into url; the field is required.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
internal data class CardChallengeParams(
    @SerialName("threeds_url")
    val url: String,
)
