/*
 * Configuration gathered by the inventory badges() extension. Callers only receive the Builder and
 * can set nothing but hidingPolicy. The internal build() adds the context, merchant id and
 * environment taken from the inventory config.
 */
package com.yandex.pay.widgets.badge.api.model.config

import android.content.Context
import com.yandex.pay.inventory.api.YPayMerchantId
import com.yandex.pay.inventory.api.YPayNetworkEnvironment

public data class BadgesConfigV2 internal constructor(
    val appContext: Context,
    val merchantId: YPayMerchantId,
    val environment: YPayNetworkEnvironment,
    val hidingPolicy: HidingPolicy
) {
    public class Builder internal constructor() {
        /**
         * This default applies whenever the configuration lambda leaves the policy untouched.
         */
        public var hidingPolicy: HidingPolicy = HidingPolicy.INVISIBLE

        internal fun build(
            appContext: Context,
            merchantId: YPayMerchantId,
            environment: YPayNetworkEnvironment
        ): BadgesConfigV2 =
            BadgesConfigV2(
                appContext = appContext,
                merchantId = merchantId,
                environment = environment,
                hidingPolicy = hidingPolicy
            )
    }
}
