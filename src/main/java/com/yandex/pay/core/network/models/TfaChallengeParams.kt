/*
 * Serializable challenge parameters mapped from snake_case JSON keys through SerialName.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.phone.Phone
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable phone and timeToRetry have no defaults, so default Json settings require their keys.
 */
@Serializable
internal data class TfaChallengeParams(
    val state: String,
    @SerialName("retry_budget") val retryBudget: Int,
    @SerialName("submit_budget") val submitBudget: Int,
    val phone: Phone?,
    @SerialName("time_to_retry") val timeToRetry: Int?,
)
