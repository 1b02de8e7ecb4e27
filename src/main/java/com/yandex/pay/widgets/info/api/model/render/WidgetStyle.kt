/*
 * Visual style choices for a widget: solid or transparent.
 */
package com.yandex.pay.widgets.info.api.model.render

public enum class WidgetStyle {
    SOLID,
    TRANSPARENT
}
