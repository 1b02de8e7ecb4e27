/*
 * Points BaseApi at the mobile payment host for the current environment and offers one call that
 * fetches a merchant's redirection config. The call runs on the IO dispatcher and, like
 * executeRequest, returns null on any failure.
 */
package com.yandex.pay.data.network.mobpayment

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.data.network.common.BaseApi
import com.yandex.pay.data.network.mobpayment.models.redirection.RedirectionConfigResponseDto
import com.yandex.pay.data.network.mobpayment.requests.redirection.GetRedirectionConfigRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

@SessionScope
internal class MobilePaymentApiImpl(
    env: Environment,
    serializer: Serializer,
    client: OkHttpClient
) : BaseApi(serializer, client) {
    /**
     * DEV uses the test host, while SANDBOX and PROD share the production host. The URL is
     * resolved once at construction, so changing the override property later has no effect on this
     * instance.
     */
    override val baseUrl: String = when (env) {
        Environment.DEV -> BaseUrl.MOBPAYMENT_DEV_URL.url
        Environment.SANDBOX, Environment.PROD -> BaseUrl.MOBPAYMENT_PROD_URL.url
    }

    internal suspend fun getRedirectionConfig(merchantId: String): RedirectionConfigResponseDto? =
        withContext(Dispatchers.IO) {
            executeRequest<RedirectionConfigResponseDto>(GetRedirectionConfigRequest(merchantId))
        }
}
