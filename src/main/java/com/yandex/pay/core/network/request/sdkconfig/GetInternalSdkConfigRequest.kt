/*
 * Builds a GET for the Android internal SDK config that does not override params() and instead
 * identifies the caller through four headers: the service token, the merchant id, the client
 * package name and the OS API level.
 */
package com.yandex.pay.core.network.request.sdkconfig

import android.os.Build
import com.yandex.pay.core.network.common.Header
import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding

internal class GetInternalSdkConfigRequest(
    private val serviceToken: ServiceToken,
    private val merchantId: String,
    private val packageName: String,
) : Request() {

    override val requestName: String = "get_internal_sdk_config"

    override val requestPath: String = "pay/v1/internal-config/android"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query

    override val method: RestMethod = RestMethod.GET

    override fun additionalHeaders(): Map<String, String> = mapOf(
        Header.ServiceToken.value to serviceToken.value,
        Header.MerchantId.value to merchantId,
        Header.ClientApp.value to packageName,
        Header.PlatformVersion.value to Build.VERSION.SDK_INT.toString(),
    )
}
