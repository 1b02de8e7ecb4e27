package com.yandex.pay.widgets.info.api.model.render.bnplpreview

/**
 * Header options for the BNPL preview widget. They only take effect at SMALL size, as described
 * per entry.
 */
public enum class WidgetHeader {

    /**
     * Header with BNPL icons, description and button arrow for
     * MEDIUM size and large sizes.
     */
    STANDARD,

    /**
     * - For `SMALL` size with the `CUSTOM` background, the widget maps to the MINIFIED header,
     * with reduced logo and plans
     *
     * - For the `SMALL` size with other backgrounds, the widget has only plans
     *
     * - The parameter is ignored for the `MEDIUM` size.
     */
    MINIFIED,
}
