package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * Align of badge content
 */
public enum class BadgeAlign {
    /**
     * One align type is shared by split, cashback and ultimate badges.
     */
    LEFT,
    CENTER,
    RIGHT,
}
