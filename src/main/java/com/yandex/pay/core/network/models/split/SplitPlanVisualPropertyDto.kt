/*
 * Holds a split plan's colors, which are required because the field has no default when decoding.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanVisualPropertyDto(
    val colors: SplitPlanColorsDto,
)
