/*
 * Sets up BaseNetwork for the pay API: the OkHttp clients keyed by authorization and the
 * serializer go to the base class, and only the base URL is supplied here.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.common.BaseNetwork
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.serializer.Serializer

import okhttp3.OkHttpClient

internal class YPayNetwork(
    payApiBaseUrl: PayApiBaseUrl,
    okHttpClients: Map<OkHttpClientKey.Authorization, OkHttpClient>,
    serializer: Serializer
) : BaseNetwork(okHttpClients, serializer) {

    /**
     * The value is copied from payApiBaseUrl when the object is built.
     */
    override val baseUrl: String = payApiBaseUrl.value
}
