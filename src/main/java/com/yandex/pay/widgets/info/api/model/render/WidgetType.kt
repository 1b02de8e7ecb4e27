/*
 * Kinds of widget content: split or cashback.
 */
package com.yandex.pay.widgets.info.api.model.render

public enum class WidgetType {
    SPLIT,
    CASHBACK,
}
