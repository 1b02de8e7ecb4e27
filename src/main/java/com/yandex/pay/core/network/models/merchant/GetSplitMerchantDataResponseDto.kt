/*
 * Holds a split merchant's id and name decoded from a serialized response.
 */
package com.yandex.pay.core.network.models.merchant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetSplitMerchantDataResponseDto(
    @SerialName("split_merchant_id") val splitMerchantId: String,
    val name: String,
)
