/*
 * Carries four color strings under the keys coming, expected, failed and paid; decoding requires
 * all four, since none has a default.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.Serializable

@Serializable
public data class SplitPlanColorsDto(
    val coming: String,
    val expected: String,
    val failed: String,
    val paid: String
)
