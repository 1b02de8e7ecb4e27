package com.yandex.pay.widgets.common.network.api

public enum class NetworkEnvironment(
    public val paymentsUrl: String,
    public val frontbackUrl: String,
    public val serviceToken: String,
) {
    PROD(
        paymentsUrl = "https://pay.example/",
        frontbackUrl = "https://mobpayment.example/",
        serviceToken = MOBPAYMENT_SERVICE_TOKEN_PROD,
    ),

    /**
     * SANDBOX shares the production frontback URL and service token, and differs from PROD only in
     * paymentsUrl.
     */
    SANDBOX(
        paymentsUrl = "https://sandbox.pay.example/",
        frontbackUrl = "https://mobpayment.example/",
        serviceToken = MOBPAYMENT_SERVICE_TOKEN_PROD
    ),

    TESTING(
        paymentsUrl = "https://test.pay.example/",
        frontbackUrl = "https://mobpayment-test.example/",
        serviceToken = MOBPAYMENT_SERVICE_TOKEN_DEV
    )
}

private const val MOBPAYMENT_SERVICE_TOKEN_DEV = "DEV_SERVICE_TOKEN"
private const val MOBPAYMENT_SERVICE_TOKEN_PROD = "PROD_SERVICE_TOKEN"
