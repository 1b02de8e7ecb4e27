package com.yandex.pay.inventory.api

import android.content.Context

data class YPayInventoryConfig(
    val appContext: Context,
    val merchantId: YPayMerchantId,
    val environment: YPayNetworkEnvironment
) {
    class Builder {
        /**
         * Required. Setup base application context.
         */
        var appContext: Context? = null

        /**
         * Required. Setup merchant id for identification of store in Inventory request params
         *
         * @see YPayMerchantId
         */
        var merchantId: YPayMerchantId? = null

        /**
         * Optional. Setup network environment for requests in Inventory
         *
         * @see YPayNetworkEnvironment.PROD
         */
        var environment: YPayNetworkEnvironment = YPayNetworkEnvironment.PROD

        /**
         * Fails fast with IllegalStateException when a required field is null.
         */
        internal fun build(): YPayInventoryConfig {
            // Stores the application context rather than the given one, so passing an Activity
            // does not keep it alive.
            return YPayInventoryConfig(
                appContext = checkNotNull(appContext).applicationContext,
                merchantId = checkNotNull(merchantId),
                environment = environment
            )
        }
    }
}
