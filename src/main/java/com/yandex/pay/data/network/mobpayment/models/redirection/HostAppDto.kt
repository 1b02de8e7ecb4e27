/*
 * Describes one host app entry of a redirection config, mapping snake_case JSON keys onto Kotlin
 * properties through SerialName annotations.
 */
package com.yandex.pay.data.network.mobpayment.models.redirection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each of the five keys must be present or decoding fails.
 */
@Serializable
internal data class HostAppDto(
    @SerialName("package_name") val packageName: String,
    @SerialName("fingerprints") val fingerprints: List<String>,
    @SerialName("strategy") val redirectionStrategy: String,
    @SerialName("min_pay_sdk_version") val minPaySdkVersion: Int,
    @SerialName("min_am_sdk_version") val minAmSdkVersion: Int
)
