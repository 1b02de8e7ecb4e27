/*
 * Exposes two coroutine scopes, an app-level one and a main one, as an interface.
 */
package com.yandex.pay.core.utils.coroutines

import kotlinx.coroutines.CoroutineScope

public interface CoroutineScopes {
    public val appScope: CoroutineScope
    public val mainScope: CoroutineScope
}
