package com.yandex.pay.core.widgets.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Провести грантулярное обновление [RecyclerView] без анимации.
 */
public fun RecyclerView.disableUpdatesAnimation() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
