/*
 * Builds and checks app links that pass a payment URL to either the account-manager host or the
 * mobile-SDK host, and picks the domain by API environment. Both builders read the environment,
 * session id and other values from the PaymentSession config and encode them as query parameters
 * through Uri.Builder. Each validator first maps the internal Environment to a YPayApiEnvironment.
 * It then rebuilds the expected base URL the same way and compares it with the link's scheme, host
 * and path. Finally it checks that the required query keys are present.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import android.net.Uri
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSession
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.core.network.models.environment.Environment

internal object PaymentUrlFactory {

    private const val AM_PATH_FORMAT = "https://am.%s/open-payment"
    private const val MOBSDK_PATH_FORMAT = "https://mobsdk.%s/payment"
    private const val PROD_LINK = "applink.pay.yandex.ru"
    private const val SANDBOX_LINK = "applink.sandbox.pay.yandex.ru"
    private const val STAGE_LINK = "applink.test.pay.yandex.ru"

    private const val AM_SESSION_ID_KEY = "pay_session_id"
    private const val AM_LINK_KEY = "pay_url"

    private const val MOBSDK_LINK_KEY = "link"
    private const val MOBSDK_SESSION_ID_KEY = "sessionId"
    private const val MOBSDK_CLIENT_ID_KEY = "clientId"
    private const val MOBSDK_MERCHANT_ID_KEY = "merchantId"
    private const val MOBSDK_CONTRACT_VERSION_KEY = "contractVersion"
    private const val MOBSDK_METADATA_KEY = "metadata"

    private fun getPathByEnvironment(pathFormat: String, environment: YPayApiEnvironment): String {
        val link = when (environment) {
            YPayApiEnvironment.PROD -> PROD_LINK
            YPayApiEnvironment.SANDBOX -> SANDBOX_LINK
        }

        return String.format(pathFormat, link)
    }

    /**
     * DEV and SANDBOX both map to SANDBOX, so a link checked in DEV must carry the sandbox domain.
     */
    private fun Environment.toYPayApiEnvironment(): YPayApiEnvironment {
        return when (this) {
            Environment.PROD -> YPayApiEnvironment.PROD
            Environment.DEV, Environment.SANDBOX -> YPayApiEnvironment.SANDBOX
        }
    }

    /**
     * appendQueryParameter encodes paymentUrl, so any ? or & inside it stays inside the single
     * pay_url value.
     */
    fun createAmApplink(paymentUrl: String, paymentSession: PaymentSession): String {
        val baseUrl = getPathByEnvironment(AM_PATH_FORMAT, paymentSession.sessionConfig.environment)

        return Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter(AM_LINK_KEY, paymentUrl)
            .appendQueryParameter(AM_SESSION_ID_KEY, paymentSession.sessionConfig.sessionId)
            .build()
            .toString()
    }

    /**
     * The contract version is fixed at "1.0.0", and metadata is appended only when the payment
     * data has it.
     */
    fun createMobSdkApplink(
        clientId: String,
        paymentData: PaymentData.PaymentUrlFlowData,
        paymentSession: PaymentSession
    ): String {
        val baseUrl =
            getPathByEnvironment(MOBSDK_PATH_FORMAT, paymentSession.sessionConfig.environment)

        return Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter(MOBSDK_LINK_KEY, paymentData.paymentUrl)
            .appendQueryParameter(MOBSDK_SESSION_ID_KEY, paymentSession.sessionConfig.sessionId)
            .appendQueryParameter(MOBSDK_CLIENT_ID_KEY, clientId)
            .appendQueryParameter(
                MOBSDK_MERCHANT_ID_KEY,
                paymentSession.sessionConfig.merchantId.value
            )
            .appendQueryParameter(MOBSDK_CONTRACT_VERSION_KEY, "1.0.0")
            .apply { paymentData.metadata?.let { appendQueryParameter(MOBSDK_METADATA_KEY, it.value) } }
            .build()
            .toString()
    }

    fun validateAmApplink(applink: String, environment: Environment): Boolean {
        val baseUrl = getPathByEnvironment(AM_PATH_FORMAT, environment.toYPayApiEnvironment())
        val parsedUri = Uri.parse(applink)
        // Port, query and fragment are left out of this base, so only scheme, host and path must
        // equal the expected URL.
        val uriBase = "${parsedUri.scheme}://${parsedUri.host}${parsedUri.path}"

        // The parameters are checked for presence only, and their values are not inspected.
        return uriBase == baseUrl &&
                parsedUri.getQueryParameter(AM_LINK_KEY) != null &&
                parsedUri.getQueryParameter(AM_SESSION_ID_KEY) != null
    }

    fun validateMobSdkApplink(applink: String, environment: Environment): Boolean {
        val baseUrl = getPathByEnvironment(MOBSDK_PATH_FORMAT, environment.toYPayApiEnvironment())
        val parsedUri = Uri.parse(applink)
        val uriBase = "${parsedUri.scheme}://${parsedUri.host}${parsedUri.path}"

        // Metadata is optional in the builder, so it is not among the five required keys.
        return uriBase == baseUrl &&
                parsedUri.getQueryParameter(MOBSDK_LINK_KEY) != null &&
                parsedUri.getQueryParameter(MOBSDK_SESSION_ID_KEY) != null &&
                parsedUri.getQueryParameter(MOBSDK_CLIENT_ID_KEY) != null &&
                parsedUri.getQueryParameter(MOBSDK_MERCHANT_ID_KEY) != null &&
                parsedUri.getQueryParameter(MOBSDK_CONTRACT_VERSION_KEY) != null
    }
}
