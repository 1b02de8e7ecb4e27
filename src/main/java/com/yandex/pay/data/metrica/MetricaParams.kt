/*
 * Builds the key-value maps that MetricaImpl attaches to analytics events. The environment map
 * holds a fixed SDK version string and the host package name. The merchant map always holds the id
 * and name, and holds the URL only when one is set.
 */
package com.yandex.pay.data.metrica

import com.yandex.pay.base.api.MerchantData

/**
 * Builds the SDK, host app and merchant parameters attached to metrica and RUM events.
 */
internal object MetricaParams {
    private const val KEY_MERCHANT_ID = "merchant_id"
    private const val KEY_MERCHANT_NAME = "merchant_name"
    private const val KEY_MERCHANT_URL = "merchant_url"
    private const val KEY_HOST_APP = "host_app"
    private const val KEY_PAY_VERSION = "pay_version"

    /**
     * The pay version is a fixed literal here, so it has to be updated by hand when the SDK
     * version changes.
     */
    fun environmentParams(packageName: String): Map<String, String> = mapOf(
        Pair(KEY_PAY_VERSION, "2.9.0"),
        Pair(KEY_HOST_APP, packageName)
    )

    fun merchantParams(merchantData: MerchantData): Map<String, String> =
        merchantData.run {
            // Kept mutable so the optional URL can be added after the required entries.
            val params = mutableMapOf(
                Pair(KEY_MERCHANT_ID, id.value),
                Pair(KEY_MERCHANT_NAME, name.value)
            )

            // With a null url the merchant_url key is left out entirely, not written as an empty
            // value.
            url?.let { params[KEY_MERCHANT_URL] = it.value }

            params
        }
}
