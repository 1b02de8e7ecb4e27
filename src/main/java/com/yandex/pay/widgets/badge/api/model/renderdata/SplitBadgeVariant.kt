package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * [DETAILED] or [SIMPLE] form of Split Badge
 */
public enum class SplitBadgeVariant {
    /**
     * SplitBadgeRenderData has no default variant, so callers must always choose one.
     */
    DETAILED,
    SIMPLE,
}
