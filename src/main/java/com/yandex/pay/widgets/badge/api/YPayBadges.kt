/*
 * Public entry point that passes a context and BadgesConfig to BadgesComponentHolder.getOrCreate,
 * and releases it through BadgesComponentHolder.clear.
 */
package com.yandex.pay.widgets.badge.api

import android.content.Context
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.di.BadgesComponentHolder

public object YPayBadges {

    public fun init(context: Context, config: BadgesConfig) {
        BadgesComponentHolder.getOrCreate(context, config)
    }

    public fun clear() {
        BadgesComponentHolder.clear()
    }
}
