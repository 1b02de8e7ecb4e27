package com.yandex.pay.inventory.api

object YPayInventory {

    /**
     * Returns a cleanup marker for internal use.
     */
    fun clear(): YPayInventoryCleanup = YPayInventoryCleanup()

    /**
     * Init Inventory configuration with builder pattern.
     *
     * @param configFun Configuration function.
     */
    fun init(configFun: YPayInventoryConfig.Builder.() -> Unit): YPayInventoryConfig {
        // Throws IllegalStateException from build when appContext or merchantId is left unset.
        return YPayInventoryConfig.Builder().apply(configFun).build()
    }
}
