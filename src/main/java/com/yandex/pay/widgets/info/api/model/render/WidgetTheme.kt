/*
 * Colour theme choices for a widget: light, dark or system.
 */
package com.yandex.pay.widgets.info.api.model.render

public enum class WidgetTheme {
    LIGHT,
    DARK,
    SYSTEM,
}
