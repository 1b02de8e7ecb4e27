package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * [DETAILED] or [SIMPLE] form of Cashback Badge
 */
public enum class CashbackBadgeVariant {
    /**
     * CashbackBadgeRenderData uses this variant when the caller passes none.
     */
    DETAILED,
    SIMPLE,
}
