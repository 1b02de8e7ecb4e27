/*
 * Property delegate computed by the initializer on first read and replaceable by assignment, which
 * runs the callback first.
 */
package com.yandex.pay.core.utils.ext

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class LazyMutable<T>(
    private val initializer: () -> T,
    private val onSetAction: () -> Unit = {}
) : ReadWriteProperty<Any?, T> {

    // Sentinel for the unset state, so null values from the initializer or setter stay cached.
    private object UninitializedValue

    private var prop: Any? = UninitializedValue
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        if (prop == UninitializedValue) {
            // The recheck under the lock stops racing first readers from running the initializer
            // twice.
            synchronized(this) {
                if (prop == UninitializedValue) {
                    val value = initializer()
                    prop = value
                    value
                } else {
                    prop
                }
            }
        } else {
            prop
        } as T

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            onSetAction()
            prop = value
        }
    }
}
