/*
 * Supplies the set of device identifiers and lets the cached set be discarded.
 */
package com.yandex.pay.widgets.common.personalization.identificators

import com.yandex.pay.widgets.common.model.DeviceIdType

internal interface IdentifiersRepository {
    suspend fun getIds(): Set<DeviceIdType>

    suspend fun clearCache()
}
