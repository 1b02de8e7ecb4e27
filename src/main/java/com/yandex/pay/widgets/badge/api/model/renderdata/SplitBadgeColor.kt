package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * Set of available colors for Split Badge
 */
public enum class SplitBadgeColor {
    PRIMARY,
    /**
     * Only split badges offer GREEN; CashbackBadgeColor has no such entry.
     */
    GREEN,
    GREY,
    TRANSPARENT,
}
