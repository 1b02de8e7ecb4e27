/*
 * Lazy read-only delegate that locks only while no value is stored and rechecks under the lock, so
 * racing first reads run init once.
 */
package com.yandex.pay.core.utils.ext

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DoubleCheck<T>(private val init: () -> T) : ReadOnlyProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: synchronized(this) {
            value ?: init().also { value = it }
        }
    }
}
