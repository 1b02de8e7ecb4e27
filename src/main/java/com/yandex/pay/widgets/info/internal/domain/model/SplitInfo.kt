/*
 * Outcome of a split plans request: the default plan id and every converted plan.
 */
package com.yandex.pay.widgets.info.internal.domain.model

internal data class SplitInfo(
    val defaultPlanId: String,
    val plans: List<SplitPlanValues>,
)
