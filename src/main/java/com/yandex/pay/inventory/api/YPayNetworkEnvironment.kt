package com.yandex.pay.inventory.api

/**
 * Network environment is using for YPayInventory for network requests
 */
enum class YPayNetworkEnvironment {
    /**
     * Direct prod requests
     */
    PROD,

    /**
     * For testing purposes
     */
    SANDBOX
}
