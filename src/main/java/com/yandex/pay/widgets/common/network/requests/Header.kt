/*
 * Lists the HTTP header names that requests can send, with each enum entry carrying its literal
 * header string.
 */
package com.yandex.pay.widgets.common.network.requests

internal enum class Header(
    val value: String,
) {
    ContentType("Content-Type"),
    MerchantId("X-Merchant-ID"),
    ServiceToken("X-Service-Token"),
    Platform("X-SDK-Platform"),
    SdkType("X-SDK-Type"),
    SdkVersion("X-SDK-Version"),
    UserToken("X-Pay-User-Token"),
    Gaid("X-Pay-GAID"),
    Oaid("X-Pay-OAID"),
    DeviceId("X-Pay-DeviceID"),
    MetricaId("X-Pay-MetricaID"),
}
