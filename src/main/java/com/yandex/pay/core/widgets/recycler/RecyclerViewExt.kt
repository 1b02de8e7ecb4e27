package com.yandex.pay.core.widgets.recycler

import androidx.recyclerview.widget.RecyclerView
import unnamed.UpdatesItemAnimator

/**
 * Провести грантулярное обновление [RecyclerView] без анимации.
 */
public fun RecyclerView.disableUpdatesAnimation() {
    (itemAnimator as? UpdatesItemAnimator)?.updatesEnabled = false
}
