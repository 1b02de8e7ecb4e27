/*
 * Builds shared string parameters for analytics events. One helper maps the merchant id, and the
 * other gives the debug flag, the badges version and the host package name.
 */
package com.yandex.pay.widgets.badge.internal.metrica.params

import com.yandex.pay.widgets.badge.api.model.config.MerchantId

internal object MetricaParams {

    // Общие ключи
    private const val KEY_MERCHANT_ID = "merchant_id"
    private const val KEY_IS_DEBUG = "is_debug"
    private const val KEY_BADGES_VERSION = "badges_version"
    private const val KEY_HOST_APP = "host_app"

    /**
     * This returns a constant false, so is_debug is always reported as "false".
     */
    private fun isDebugBuild() = false

    fun merchantParams(merchantId: MerchantId): Map<String, String> {
        return mapOf(KEY_MERCHANT_ID to merchantId.value)
    }

    fun sdkParams(hostPackageName: HostPackageName): Map<String, String> = mapOf(
        KEY_IS_DEBUG to isDebugBuild().toString(),
        KEY_BADGES_VERSION to "2.9.0",
        KEY_HOST_APP to hostPackageName.value,
    )

    internal data class HostPackageName(val value: String)
}
