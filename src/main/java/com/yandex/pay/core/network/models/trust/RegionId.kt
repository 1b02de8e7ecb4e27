/*
 * Serializable wrapper that gives a region identifier its own type instead of Int.
 */
package com.yandex.pay.core.network.models.trust

import kotlinx.serialization.Serializable

@Serializable
internal data class RegionId(
    val value: Int,
)
