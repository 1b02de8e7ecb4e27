/*
 * Common contract for any source of device identifiers, read by a suspending call.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers

import com.yandex.pay.widgets.common.model.DeviceIdType

internal interface IdentifierProvider {

    suspend fun getIdentifiers(): List<DeviceIdType>
}
