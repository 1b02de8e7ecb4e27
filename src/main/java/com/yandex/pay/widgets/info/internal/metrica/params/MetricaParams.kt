package com.yandex.pay.widgets.info.internal.metrica.params

import com.yandex.pay.inventory.api.YPayMerchantId

/**
 * Builds string-valued param maps for metrics; SDK and merchant params are produced separately so
 * callers can merge them as needed.
 */
internal object MetricaParams {

    /**
     * Param flag which shows whether app is debug or not
     */
    private const val KEY_IS_DEBUG = "is_debug"

    /**
     * Param merchant id
     */
    private const val KEY_MERCHANT_ID = "merchant_id"

    /**
     * Param widgets version
     */
    private const val KEY_WIDGETS_VERSION = "widgets_version"

    /**
     * Param extra app identifier
     */
    private const val KEY_HOST_APP = "host_app"

    /**
     * Get sdk common params for metric
     * @return Map of metric sdk params
     */
    fun sdkParams(hostPackageName: HostPackageName): Map<String, String> = mapOf(
        KEY_IS_DEBUG to isDebugBuild().toString(),
        KEY_WIDGETS_VERSION to "2.9.0",
        KEY_HOST_APP to hostPackageName.value,
    )

    /**
     * Get merchant params for metric
     * @param merchantId specified merchantId
     * @return Map of metric merchant id
     */
    fun merchantParams(merchantId: YPayMerchantId): Map<String, String> = mapOf(
        KEY_MERCHANT_ID to merchantId.value,
    )

    /**
     * Always false here, so the is_debug param is always reported as the string "false".
     */
    private fun isDebugBuild() = false

    /**
     * Wraps the host package name so it cannot be confused with other String params; its value is
     * sent as host_app.
     */
    data class HostPackageName(val value: String)
}
