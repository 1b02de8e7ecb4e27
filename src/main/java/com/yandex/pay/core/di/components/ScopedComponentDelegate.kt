/*
 * Keeps a component alive for the lifetime of a ViewModelStoreOwner by wrapping it in a
 * ScopedComponentHolder ViewModel. The provider runs only when the store has no holder yet, so
 * later delegates on the same owner receive the same instance, and each delegate also caches the
 * result locally.
 */
package com.yandex.pay.core.di.components

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.yandex.pay.core.di.viewmodel.ViewModelProviderFactory

private class ScopedComponentDelegate<T>(
    private val storeOwner: ViewModelStoreOwner,
    private val componentProvider: () -> Any,
) : Lazy<T> {

    private var cached: T? = null

    override val value: T
        get() {
            val cachedValue = cached
            if (cachedValue != null) return cachedValue

            @Suppress("UNCHECKED_CAST")
            val component = ViewModelProvider(
                owner = storeOwner,
                factory = ViewModelProviderFactory {
                    ScopedComponentHolder(componentProvider())
                },
            )[ScopedComponentHolder::class.java].component as T

            cached = component

            return component
        }

    override fun isInitialized(): Boolean = cached != null
}

fun <T> ViewModelStoreOwner.scopedComponent(
    componentProvider: () -> Any
): Lazy<T> = ScopedComponentDelegate(this, componentProvider)
