/*
 * Top-level redirection config response that nests lists of feature flags and host apps beside a
 * merchant id.
 */
package com.yandex.pay.data.network.mobpayment.models.redirection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The browser_enabled key fills chromeTabEnabled and is the only optional field, becoming null
 * when absent.
 */
@Serializable
internal data class RedirectionConfigResponseDto(
    @SerialName("features") val features: List<FeatureFlagDto>,
    @SerialName("host_apps") val hostApps: List<HostAppDto>,
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("browser_enabled") val chromeTabEnabled: Boolean? = null
)
