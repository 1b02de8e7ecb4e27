package com.yandex.pay.widgets.info.api.model.render.ultimate

/**
 * Background options for the ultimate widget, with the same entries as the BNPL preview set.
 */
public enum class WidgetBackground {

    /**
     * The background consists of gradients and backdrop smoothing.
     */
    STANDARD,

    /**
     * Transparent background.
     */
    TRANSPARENT,

    /**
     * The background is customized by the user and has a semi-transparent Glassmorphism material.
     */
    CUSTOM,
}
