/*
 * Reads a split plans reply: the id of the default plan, from the default_plan key, and the list
 * of plans.
 */
package com.yandex.pay.widgets.info.internal.network.requests.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlansResponseDto(
    @SerialName("default_plan") val defaultPlanId: String,
    val plans: List<SplitPlanDto>,
)
