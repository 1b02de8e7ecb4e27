/*
 * Holds a graph's coroutine scopes and dispatchers and passes them to stores as their StoreConfig.
 */
package com.yandex.pay.core.mvi.components

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

public class DefaultStoreConfig(
    override val coroutineScopes: CoroutineScopes,
    override val coroutineDispatchers: CoroutineDispatchers,
) : StoreConfig
