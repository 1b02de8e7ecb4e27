/*
 * Serializable record carrying one required string id; decoding fails without it.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
data class BindingData(
    val id: String, // ID binding'a
)
