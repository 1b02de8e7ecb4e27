/*
 * Selects the payments host, the frontback host and the service token for production, sandbox and
 * testing. Each constant stores its own hosts, but every read of a host goes through a getter that
 * a JVM system property can override.
 */
package com.yandex.pay.widgets.common.network.api

public enum class NetworkEnvironment(
    paymentsUrl: String,
    frontbackUrl: String,
    public val serviceToken: String,
) {
    PROD(
        paymentsUrl = "https://pay.example/",
        frontbackUrl = "https://mobpayment.example/",
        serviceToken = MOBPAYMENT_SERVICE_TOKEN_PROD,
    ),

    SANDBOX(
        paymentsUrl = "https://sandbox.pay.example/",
        frontbackUrl = "https://mobpayment.example/",
        serviceToken = MOBPAYMENT_SERVICE_TOKEN_PROD
    ),

    TESTING(
        paymentsUrl = "https://test.pay.example/",
        frontbackUrl = "https://mobpayment-test.example/",
        serviceToken = MOBPAYMENT_SERVICE_TOKEN_DEV
    );

    /** The hosts, unless the system properties [PAYMENTS_URL_PROPERTY] and [FRONTBACK_URL_PROPERTY] point at others. */
    public val paymentsUrl: String = paymentsUrl
        get() = System.getProperty(PAYMENTS_URL_PROPERTY) ?: field

    /**
     * The property is looked up on every read, so setting it at runtime changes what later reads
     * return; while it is unset, the constructor value is returned.
     */
    public val frontbackUrl: String = frontbackUrl
        get() = System.getProperty(FRONTBACK_URL_PROPERTY) ?: field

    public companion object {
        public const val PAYMENTS_URL_PROPERTY: String = "ypay.widgets.payments_url"
        public const val FRONTBACK_URL_PROPERTY: String = "ypay.widgets.frontback_url"
    }
}

private const val MOBPAYMENT_SERVICE_TOKEN_DEV = "DEV_SERVICE_TOKEN"
private const val MOBPAYMENT_SERVICE_TOKEN_PROD = "PROD_SERVICE_TOKEN"
