/*
 * Request body for binding a new card, written under snake_case JSON keys.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NewCardBindingRequestDto(
    @SerialName("card_data_encrypted")
    private val cardDataEncrypted: String,
    @SerialName("hash_algo")
    private val hashAlgorithm: String,
    @SerialName("service_token")
    private val serviceToken: String,
    @SerialName("region_id")
    private val regionId: Int,
)
