package com.yandex.pay.data.network.pay

/**
 * Each url ends with a slash, so relative request paths can be appended directly.
 */
internal enum class BaseUrl(private val defaultUrl: String) {
    PAY_DEV_URL("https://test.pay.yandex.ru/"),
    PAY_SANDBOX_URL("https://sandbox.pay.yandex.ru/"),
    PAY_PROD_URL("https://pay.yandex.ru/")
    ;

    /** The host, unless the system property [OVERRIDE_PROPERTY] points the SDK at another one. */
    val url: String get() = System.getProperty(OVERRIDE_PROPERTY) ?: defaultUrl

    companion object {
        const val OVERRIDE_PROPERTY = "ypay.pay.base_url"
    }
}
