package com.yandex.pay.inventory.api

/** Class that internal use for clean data. */
class YPayInventoryCleanup internal constructor()
