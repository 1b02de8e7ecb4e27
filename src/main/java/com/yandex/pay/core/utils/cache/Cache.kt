/*
 * Works as a single-slot store in which a later save replaces the earlier value.
 */
package com.yandex.pay.core.utils.cache

/**
 * Holds one value of [T]; get returns null after drop or before the first save.
 */
public interface Cache<T> {
    public fun save(value: T)
    public fun get(): T?
    public fun drop()
}
