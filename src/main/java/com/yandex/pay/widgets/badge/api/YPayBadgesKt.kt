/*
 * Extension functions that add badge setup and teardown to the inventory config and cleanup
 * objects. badges() runs the caller's lambda on a new builder and merges the chosen hiding policy
 * with the inventory's context, merchant id and environment. It converts those values to the badge
 * model types and passes the result to BadgesComponentHolder. It then initializes that component's
 * crash handler. Both functions return their receiver, so calls can be chained.
 */
@file:JvmName("YPayBadgesKt")

package com.yandex.pay.widgets.badge.api

import com.yandex.pay.inventory.api.YPayInventoryCleanup
import com.yandex.pay.inventory.api.YPayInventoryConfig
import com.yandex.pay.inventory.api.YPayNetworkEnvironment
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfigV2
import com.yandex.pay.widgets.badge.api.model.config.BadgesEnvironment
import com.yandex.pay.widgets.badge.api.model.config.MerchantId
import com.yandex.pay.widgets.badge.internal.di.BadgesComponentHolder

/**
 * Enable badges for YPayInventory
 *
 * @param configFun Lambda fun with BadgesConfigV2.Builder as a receiver
 * @return YPayInventoryConfig
 */
public fun YPayInventoryConfig.badges(configFun: BadgesConfigV2.Builder.() -> Unit): YPayInventoryConfig {
    // The lambda can only set hidingPolicy; if it leaves it unset, the INVISIBLE default is kept.
    val builder = BadgesConfigV2.Builder()
        .apply(configFun)
    val config = builder
        .build(appContext = appContext, merchantId = merchantId, environment = environment)
    val badgesConfig = BadgesConfig(
        environment = when (config.environment) {
            YPayNetworkEnvironment.PROD -> BadgesEnvironment.PROD
            YPayNetworkEnvironment.SANDBOX -> BadgesEnvironment.SANDBOX
        },
        merchantId = MerchantId(config.merchantId.value),
        hidingPolicy = builder.hidingPolicy
    )
    // The crash handler is initialized on every badges() call, right after the component is
    // obtained for this config.
    BadgesComponentHolder.getOrCreate(appContext, badgesConfig)
        .crashHandlerInitializer
        .init()
    return this
}

/**
 * Clear up badge resources
 */
public fun YPayInventoryCleanup.badges(): YPayInventoryCleanup {
    BadgesComponentHolder.clear()
    return this
}
