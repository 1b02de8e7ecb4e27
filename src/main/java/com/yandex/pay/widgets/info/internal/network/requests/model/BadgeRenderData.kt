/*
 * Describes how a badge is drawn: its theme and variant, with alignment and color that have
 * fallback values.
 */
package com.yandex.pay.widgets.info.internal.network.requests.model

import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import kotlinx.serialization.Serializable

@Serializable
internal data class BadgeRenderData(
    val theme: RenderTheme,
    val variant: String,
    val align: String = "left",
    val color: String = "primary",
)
