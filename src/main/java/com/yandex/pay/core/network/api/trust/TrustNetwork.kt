/*
 * Gives BaseNetwork the Trust API base URL and passes the authorization-keyed OkHttp clients and
 * the serializer straight through.
 */
package com.yandex.pay.core.network.api.trust

import com.yandex.pay.core.network.common.BaseNetwork
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.serializer.Serializer
import okhttp3.OkHttpClient

internal class TrustNetwork(
    trustApiBaseUrl: TrustApiBaseUrl,
    okHttpClients: @JvmSuppressWildcards Map<OkHttpClientKey.Authorization, OkHttpClient>,
    serializer: Serializer,
) : BaseNetwork(okHttpClients, serializer) {

    /**
     * Read once at construction from the injected wrapper.
     */
    override val baseUrl: String = trustApiBaseUrl.value
}
