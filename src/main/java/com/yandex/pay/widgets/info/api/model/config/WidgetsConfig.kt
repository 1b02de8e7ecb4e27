/*
 * Holds the context, merchant id and environment that the widgets module is built from. Only code
 * in this module can construct it, through the builder's internal build.
 */
package com.yandex.pay.widgets.info.api.model.config

import android.content.Context
import com.yandex.pay.inventory.api.YPayMerchantId
import com.yandex.pay.inventory.api.YPayNetworkEnvironment

/**
 * Data class that represents the widgets module config.
 */
public data class WidgetsConfig internal constructor(
    val appContext: Context,
    val merchantId: YPayMerchantId,
    val environment: YPayNetworkEnvironment,
) {
    /**
     * Use this builder to create [WidgetsConfig]
     */
    public class Builder {

        /**
         * Passes the three values through unchanged. The builder holds no state, so the
         * configuration lambda cannot change the result.
         */
        internal fun build(
            appContext: Context,
            merchantId: YPayMerchantId,
            environment: YPayNetworkEnvironment,
        ) = WidgetsConfig(
                appContext = appContext,
                merchantId = merchantId,
                environment = environment,
            )
    }
}
