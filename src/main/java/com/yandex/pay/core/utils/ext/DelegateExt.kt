/*
 * Factories for property delegates: double-checked lazy values, an unsynchronized lazy for
 * single-thread use, and a reassignable lazy that runs a callback on set.
 */
package com.yandex.pay.core.utils.ext

import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

internal fun <T> doubleCheck(init: () -> T): ReadOnlyProperty<Any?, T> = DoubleCheck(init)

internal fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

internal fun <T> lazyMutable(
    initializer: () -> T,
    onSetAction: () -> Unit = {}
): ReadWriteProperty<Any?, T> = LazyMutable(initializer, onSetAction)
