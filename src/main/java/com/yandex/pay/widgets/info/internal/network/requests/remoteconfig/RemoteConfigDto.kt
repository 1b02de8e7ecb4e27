package com.yandex.pay.widgets.info.internal.network.requests.remoteconfig

import com.yandex.pay.widgets.info.internal.network.requests.model.LocalizedText
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data transfer object for the remote configuration of the widgets
 *
 * @property moreInfoLink Link to more information
 * @property credlimText Text describing credit limit
 */
@Serializable
internal data class RemoteConfigDto(
    @SerialName("widgets_more_info_link")
    val moreInfoLink: String?,
    @SerialName("widgets_plus_points_gift")
    val plusPointsGift: Long?,
    @SerialName("widgets_credlim_text")
    val credlimText: LocalizedText?,
)
