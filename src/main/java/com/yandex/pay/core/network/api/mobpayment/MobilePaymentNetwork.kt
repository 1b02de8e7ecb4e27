/*
 * Supplies the mobile payment base URL to the shared BaseNetwork setup, which receives the
 * authorization-keyed OkHttp clients and the serializer.
 */
package com.yandex.pay.core.network.api.mobpayment

import com.yandex.pay.core.network.common.BaseNetwork
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.serializer.Serializer
import okhttp3.OkHttpClient

internal class MobilePaymentNetwork(
    mobilePaymentApiBaseUrl: MobilePaymentApiBaseUrl,
    okHttpClients: Map<OkHttpClientKey.Authorization, OkHttpClient>,
    serializer: Serializer
) : BaseNetwork(okHttpClients, serializer) {

    /**
     * Read once from the injected wrapper when the object is constructed.
     */
    override val baseUrl: String = mobilePaymentApiBaseUrl.value
}
