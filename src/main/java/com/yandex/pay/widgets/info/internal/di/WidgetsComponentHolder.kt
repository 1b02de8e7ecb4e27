/*
 * Keeps the single WidgetsComponent for the process. It creates the component on first setup and
 * drops it on cleanup.
 */
package com.yandex.pay.widgets.info.internal.di

import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig

internal object WidgetsComponentHolder {

    @Volatile
    private var component: WidgetsComponent? = null

    fun get(): WidgetsComponent? = component

    fun getOrThrow(): WidgetsComponent =
        component ?: error("Widget component not initialized")

    /**
     * Uses double-checked locking: the volatile read skips the lock once the component is set. A
     * later call's config is ignored while a component exists.
     */
    fun getOrCreate(config: WidgetsConfig): WidgetsComponent {
        return component ?: synchronized(this) {
            component ?: createComponent(config).also { component = it }
        }
    }

    private fun createComponent(config: WidgetsConfig): WidgetsComponent {
        return DaggerWidgetsComponent.factory().create(config)
    }

    fun clear() {
        synchronized(this) {
            component?.let { clearComponent(it) }
            component = null
        }
    }

    /**
     * Only remote config gets explicit cleanup here; other bindings are released along with the
     * component.
     */
    private fun clearComponent(component: WidgetsComponent) {
        component.remoteConfig.clear()
    }
}
