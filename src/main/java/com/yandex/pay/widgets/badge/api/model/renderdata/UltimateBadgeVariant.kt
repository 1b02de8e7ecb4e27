package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * [DETAILED] or [SIMPLE] form of Ultimate Badge
 */
public enum class UltimateBadgeVariant {
    /**
     * UltimateBadgeRenderData uses this variant when the caller passes none.
     */
    DETAILED,
    SIMPLE,
}
