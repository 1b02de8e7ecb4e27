/*
 * Keeps at most one BadgesComponent process-wide, created lazily and torn down on demand.
 */
package com.yandex.pay.widgets.badge.internal.di

import android.content.Context
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig

internal object BadgesComponentHolder {

    /**
     * Volatile makes the unlocked reads see a component published by another thread.
     */
    @Volatile
    private var badgesComponent: BadgesComponent? = null

    private fun createComponent(context: Context, badgesConfig: BadgesConfig): BadgesComponent {
        return DaggerBadgesComponent.factory()
            .create(context, badgesConfig)
    }

    /**
     * Sends buffered metrics, then clears remote config, before the reference is dropped.
     */
    private fun clearComponent(component: BadgesComponent) {
        component.metricaAggregator.flush()
        component.remoteConfig.clear()
    }

    fun clear() {
        synchronized(this) {
            badgesComponent?.let(::clearComponent)
            badgesComponent = null
        }
    }

    fun get(): BadgesComponent? {
        return badgesComponent
    }

    /**
     * Double-checked creation: once a component exists, later arguments are ignored, so a
     * different BadgesConfig takes effect only after clear.
     */
    fun getOrCreate(context: Context, badgesConfig: BadgesConfig): BadgesComponent {
        return badgesComponent ?: synchronized(this) {
            badgesComponent ?: createComponent(context, badgesConfig).also {
                badgesComponent = it
            }
        }
    }
}
