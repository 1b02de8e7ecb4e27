/*
 * Asks the AppMetrica SDK for its device ID and UUID and wraps each in its own DeviceIdType. The
 * list therefore holds zero, one or two entries, with DeviceId before MetricId.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers

import android.content.Context
import com.yandex.pay.widgets.common.model.DeviceIdType
import com.yandex.pay.widgets.common.model.DeviceIdType.DeviceId
import com.yandex.pay.widgets.common.model.DeviceIdType.MetricId
import io.appmetrica.analytics.AppMetrica

internal class MetricIdentifiersProvider(private val context: Context) : IdentifierProvider {

    override suspend fun getIdentifiers(): List<DeviceIdType> {
        return listOfNotNull(
            AppMetrica.getDeviceId(context)?.let(::DeviceId),
            AppMetrica.getUuid(context)?.let(::MetricId),
        )
    }
}
