package com.yandex.pay.widgets.info.api.model.render.bnplpreview

/**
 * Background options for the BNPL preview widget. CUSTOM lets the caller supply the background.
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
