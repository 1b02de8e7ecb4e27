/*
 * Tags a raw device identifier string with its kind, which decides the request header the value is
 * sent under.
 */
package com.yandex.pay.widgets.common.model

internal sealed interface DeviceIdType {
    @JvmInline
    value class DeviceId(val value: String): DeviceIdType

    @JvmInline
    value class Gaid(val value: String): DeviceIdType

    @JvmInline
    value class Oaid(val value: String): DeviceIdType

    @JvmInline
    value class MetricId(val value: String): DeviceIdType
}
