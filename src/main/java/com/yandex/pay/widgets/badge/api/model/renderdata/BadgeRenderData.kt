package com.yandex.pay.widgets.badge.api.model.renderdata

/**
 * Model describing how a badge should look
 */
public sealed interface BadgeRenderData {
    /**
     * @property variant [SplitBadgeVariant.DETAILED] or [SplitBadgeVariant.SIMPLE] form of the badge
     * @property color set of colors of the badge
     * @property theme theme of the badge
     * @property align of badge content
     */
    public data class SplitBadgeRenderData(
        val theme: BadgeTheme,
        val align: BadgeAlign,
        val color: SplitBadgeColor,
        val variant: SplitBadgeVariant,
    ) : BadgeRenderData

    /**
     * @property variant [CashbackBadgeVariant.DETAILED] or [CashbackBadgeVariant.SIMPLE] form of the badge
     * @property color set of colors of the badge
     * @property theme theme of the badge
     * @property align of badge content
     */
    public data class CashbackBadgeRenderData(
        val theme: BadgeTheme,
        val align: BadgeAlign,
        val color: CashbackBadgeColor,
        val variant: CashbackBadgeVariant = CashbackBadgeVariant.DETAILED,
    ) : BadgeRenderData

    /**
     * @property variant [UltimateBadgeVariant.DETAILED] or [UltimateBadgeVariant.SIMPLE] form of the badge
     * @property theme theme of the badge
     * @property align of badge content
     */
    public data class UltimateBadgeRenderData(
        val theme: BadgeTheme,
        val align: BadgeAlign,
        val variant: UltimateBadgeVariant = UltimateBadgeVariant.DETAILED,
    ) : BadgeRenderData
}
