package com.yandex.pay.widgets.common.network

import com.yandex.pay.widgets.common.model.DeviceIdType
import com.yandex.pay.widgets.common.network.requests.Header

/**
 * Wrap string with token to Map
 */
internal fun String.toHeader(): Map<String, String> {
    return mapOf(Header.UserToken.value to this)
}

/**
 * Wrap set of data with different keys to string-string Map
 */
internal suspend fun Set<DeviceIdType>.toHeadersMap(): Map<String, String> {
    // associate keeps the last pair per key, so two ids of the same kind yield one header with the
    // later value; an empty set gives an empty map.
    return this.associate { deviceIdType ->
        when (deviceIdType) {
            is DeviceIdType.DeviceId -> Header.DeviceId.value to deviceIdType.value
            is DeviceIdType.Gaid -> Header.Gaid.value to deviceIdType.value
            is DeviceIdType.Oaid -> Header.Oaid.value to deviceIdType.value
            is DeviceIdType.MetricId -> Header.MetricaId.value to deviceIdType.value
        }
    }
}
