/*
 * Size choices for the ultimate widget variant: small or medium.
 */
package com.yandex.pay.widgets.info.api.model.render.ultimate

public enum class WidgetSize {
    SMALL,
    MEDIUM,
}
