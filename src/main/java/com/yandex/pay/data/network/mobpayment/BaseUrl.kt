package com.yandex.pay.data.network.mobpayment

/**
 * Trailing slashes matter: path segments are appended after them.
 */
internal enum class BaseUrl(val url: String) {
    MOBPAYMENT_DEV_URL("https://mobpayment-test.example/"),
    MOBPAYMENT_PROD_URL("https://mobpayment.example/")
}
