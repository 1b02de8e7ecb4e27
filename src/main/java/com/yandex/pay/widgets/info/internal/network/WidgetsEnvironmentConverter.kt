/*
 * Maps the public SDK environment onto the network layer's enum one to one; the exhaustive when
 * stops compilation if YPayNetworkEnvironment gains an unmapped value.
 */
package com.yandex.pay.widgets.info.internal.network

import com.yandex.pay.inventory.api.YPayNetworkEnvironment
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment

internal class WidgetsEnvironmentConverter {
    fun toNetworkEnvironment(environment: YPayNetworkEnvironment): NetworkEnvironment {
        return when (environment) {
            YPayNetworkEnvironment.SANDBOX -> NetworkEnvironment.SANDBOX
            YPayNetworkEnvironment.PROD -> NetworkEnvironment.PROD
        }
    }
}
