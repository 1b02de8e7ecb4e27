/*
 * Implemented by DefaultStoreConfig. Store takes the main dispatcher from it for intents, and the
 * app scope when the host is no ViewModel.
 */
package com.yandex.pay.core.mvi.components

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

/**
 * Where a store runs its intents: the scopes and dispatchers of the graph that builds it.
 */
public interface StoreConfig {
    public val coroutineScopes: CoroutineScopes
    public val coroutineDispatchers: CoroutineDispatchers
}
