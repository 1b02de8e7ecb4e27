/*
 * Reads the Google advertising ID through Play Services and returns it as a one-element list. The
 * list is empty when limited ad tracking is on, no ID is reported, or the lookup throws, because
 * runCatching turns any failure into null.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.yandex.pay.widgets.common.model.DeviceIdType
import com.yandex.pay.widgets.common.model.DeviceIdType.Gaid

internal class GoogleIdentifierProvider(
    private val context: Context,
) : IdentifierProvider {

    override suspend fun getIdentifiers(): List<DeviceIdType.Gaid> {
        return listOfNotNull(
            runCatching {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
                    .takeUnless { it.isLimitAdTrackingEnabled }
                    ?.id?.let(::Gaid)
            }.getOrNull()
        )
    }
}
