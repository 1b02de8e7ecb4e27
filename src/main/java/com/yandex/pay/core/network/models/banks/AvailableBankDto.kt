/*
 * Describes one bank that can be offered to the user, decoded from JSON whose snake_case keys map
 * onto the Kotlin fields.
 */
package com.yandex.pay.core.network.models.banks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last four fields have defaults, so they may be absent from the JSON; isWebClientActive is
 * nullable but falls back to false when missing.
 */
@Serializable
public data class AvailableBankDto(
    @SerialName("member_id")
    public val memberId: String,
    @SerialName("is_sbscr_supported")
    public val isTokenSubscribeSupported: Boolean,
    @SerialName("member_name")
    public val memberName: String,
    @SerialName("member_name_rus")
    public val memberNameRus: String,
    /**
     * id эмитента платежной карты
     */
    @SerialName("issuer_bank")
    public val issuerBank: String,
    @SerialName("schema")
    public val bankScheme: String? = null,
    @SerialName("package_name")
    public val bankPackageName: String? = null,
    @SerialName("web_client_url")
    public val webClientUrl: String? = null,
    @SerialName("is_web_client_active")
    public val isWebClientActive: Boolean? = false,
)
