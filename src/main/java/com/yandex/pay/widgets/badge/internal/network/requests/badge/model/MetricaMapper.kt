/*
 * Flattens each kind of badge render data into a string map of analytics parameters, tagged with a
 * fixed badge type name.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge.model

internal object MetricaMapper {
    /**
     * Split and ultimate variants go under separate keys, so a map never carries both.
     */
    private const val ULTIMATE_VARIANT_KEY = "ultimate_variant"
    private const val SPLIT_VARIANT_KEY = "split_variant"
    private const val THEME_KEY = "theme"
    private const val ALIGN_KEY = "align"

    private const val COLOR_KEY = "color"

    private const val BADGE_TYPE_KEY = "type"

    /**
     * The when expression must cover every subtype of the sealed NetworkRenderData, so adding one
     * stops compilation until it gets a branch. Values are enum constant names such as "LIGHT",
     * not the lowercase JSON names. The maps differ: cashback has no variant entry and ultimate
     * has no color, so a light left cashback badge yields only type, theme, align and color.
     */
    fun toMetricaMap(networkRenderData: NetworkRenderData): Map<String, String> = when (networkRenderData) {
        is SplitNetworkRenderData -> mapOf(
            BADGE_TYPE_KEY to "SPLIT",
            THEME_KEY to networkRenderData.theme.name,
            ALIGN_KEY to networkRenderData.align.name,
            COLOR_KEY to networkRenderData.color.name,
            SPLIT_VARIANT_KEY to networkRenderData.variant.name,
        )
        is CashbackNetworkRenderData -> mapOf(
            BADGE_TYPE_KEY to "CASHBACK",
            THEME_KEY to networkRenderData.theme.name,
            ALIGN_KEY to networkRenderData.align.name,
            COLOR_KEY to networkRenderData.color.name,
        )
        is UltimateNetworkRenderData -> mapOf(
            BADGE_TYPE_KEY to "ULTIMATE",
            THEME_KEY to networkRenderData.theme.name,
            ALIGN_KEY to networkRenderData.align.name,
            ULTIMATE_VARIANT_KEY to networkRenderData.variant.name,
        )
    }
}
