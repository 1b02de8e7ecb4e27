/*
 * Add an item or map entry only when the value is non-null.
 */
package com.yandex.pay.core.utils.ext

internal fun <T> MutableCollection<T>.addIfNotNull(item: T?) {
    item ?: return
    add(item)
}

internal fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    value ?: return
    put(key, value)
}
