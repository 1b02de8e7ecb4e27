package com.yandex.pay.core.analytics.api.crashmetrica

// Runs the given block inside this class so that crashes from it can be recognized by the class name in the stack trace
@PublishedApi
internal class MerchantCallback(block: () -> Unit) {
    /**
     * Running the block in the constructor puts this class name on the stack frames of any
     * exception it throws.
     */
    init {
        block()
    }
}
