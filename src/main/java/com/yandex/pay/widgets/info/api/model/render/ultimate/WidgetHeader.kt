package com.yandex.pay.widgets.info.api.model.render.ultimate

/**
 * Header options for the ultimate widget. STANDARD is ignored for CASHBACK, and MEDIUM ignores the
 * choice.
 */
public enum class WidgetHeader {

    /**
     * Header with BNPL icons, description and button arrow for
     * MEDIUM size and large sizes.
     *
     * It's ignored for CASHBACK type.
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
