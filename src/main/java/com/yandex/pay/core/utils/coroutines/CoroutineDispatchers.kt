/*
 * Groups the main, immediate-main, default and IO coroutine dispatchers behind one injectable
 * interface.
 */
package com.yandex.pay.core.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher

public interface CoroutineDispatchers {
    public val main: CoroutineDispatcher
    public val mainImmediate: CoroutineDispatcher
    public val default: CoroutineDispatcher
    public val io: CoroutineDispatcher
}
