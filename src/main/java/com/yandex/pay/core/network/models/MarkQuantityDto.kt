package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * The share of a marked item that a receipt line sells, as numerator over denominator.
 */
@Serializable
internal data class MarkQuantityDto(
    val numerator: Int,
    val denominator: Int,
)
