/*
 * Models the remote config as either Loading or Loaded with moreInfoLink, plusPointsGift and a
 * nullable credlimText; RemoteConfig starts in Loading and hands callers only Loaded.
 */
package com.yandex.pay.widgets.info.internal.remoteconfig

import com.yandex.pay.widgets.info.internal.network.requests.model.LocalizedText

internal sealed interface RemoteConfigState {

    data object Loading : RemoteConfigState

    data class Loaded(
        val moreInfoLink: String,
        val plusPointsGift: Long,
        val credlimText: LocalizedText?,
    ) : RemoteConfigState

}
