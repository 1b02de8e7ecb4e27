package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * Set of available colors for Cashback Badge
 */
public enum class CashbackBadgeColor {
    /**
     * Unlike SplitBadgeColor, cashback badges have no GREEN option.
     */
    PRIMARY,
    GREY,
    TRANSPARENT,
}
