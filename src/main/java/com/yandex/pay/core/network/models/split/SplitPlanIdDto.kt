/*
 * Wraps a split plan id string in an inline value class that serializes as the bare string.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class SplitPlanIdDto(
    val value: String
)
