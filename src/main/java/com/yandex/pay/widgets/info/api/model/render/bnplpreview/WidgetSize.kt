/*
 * Size choices for the bnplpreview widget variant: small or medium.
 */
package com.yandex.pay.widgets.info.api.model.render.bnplpreview

public enum class WidgetSize {
    SMALL,
    MEDIUM,
}
