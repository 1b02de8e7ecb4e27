/*
 * Mutable settings for a button: enabled, disabled or loading state, full or small size, title,
 * optional subline and inverted colors; DEFAULT_STATE is enabled and full-size, with an empty
 * title.
 */
package com.yandex.pay.core.widgets.buttons

data class StartPlusButtonStateView(
    var buttonState: State,
    var size: Size,
    var titleText: String,
    var sublineText: String?,
    var isInverseColors: Boolean = false
) {
    enum class State {
        ENABLED,
        DISABLED,
        LOADING
    }

    enum class Size {
        FULL, SMALL
    }

    companion object {
        val DEFAULT_STATE = StartPlusButtonStateView(State.ENABLED, Size.FULL, "", null)
    }
}
