package com.yandex.pay.data.network.mobpayment

/**
 * Trailing slashes matter: path segments are appended after them.
 */
internal enum class BaseUrl(private val defaultUrl: String) {
    MOBPAYMENT_DEV_URL("https://mobpayment-test.example/"),
    MOBPAYMENT_PROD_URL("https://mobpayment.example/");

    /** The host, unless the system property [OVERRIDE_PROPERTY] points the SDK at another one. */
    val url: String get() = System.getProperty(OVERRIDE_PROPERTY) ?: defaultUrl

    companion object {
        const val OVERRIDE_PROPERTY = "ypay.mobpayment.base_url"
    }
}
