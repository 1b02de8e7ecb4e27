/*
 * Hooks the widgets module into the inventory setup and cleanup chains. The setup call builds a
 * WidgetsConfig from the inventory's context, merchant id and environment, creates or reuses the
 * shared component, and starts its crash handler. The cleanup call discards that component.
 */
package com.yandex.pay.widgets.info.api

import com.yandex.pay.inventory.api.YPayInventoryCleanup
import com.yandex.pay.inventory.api.YPayInventoryConfig
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder

public fun YPayInventoryConfig.widgets(configFun: WidgetsConfig.Builder.() -> Unit): YPayInventoryConfig {
    val widgetsConfig = WidgetsConfig.Builder()
        .apply(configFun)
        .build(
            appContext = appContext,
            merchantId = merchantId,
            environment = environment,
        )
    // If a component already exists, it is reused, and the config built above is ignored.
    WidgetsComponentHolder.getOrCreate(widgetsConfig).crashHandlerInitializer.init()
    return this
}

public fun YPayInventoryCleanup.widgets(): YPayInventoryCleanup {
    WidgetsComponentHolder.clear()
    return this
}
