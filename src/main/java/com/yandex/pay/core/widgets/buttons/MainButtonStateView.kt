package com.yandex.pay.core.widgets.buttons

/**
 * State of main button.
 *
 * @property buttonState define enable, disable, loading state.
 * @property size define button size: small or full
 * @property titleText set the text to display in the button.
 * @property sublineText set the text shown below the button's text.
 */
public data class MainButtonStateView(
    var buttonState: State,
    var size: Size,
    var titleText: String,
    var sublineText: String?,
    var isInverseColors: Boolean = false,
) {

    /**
     * Each value maps to one of setEnabled, setDisabled or setLoading in the buttons.
     */
    public enum class State {
        ENABLED,
        DISABLED,
        LOADING,
    }

    /**
     * Order matters: the size attribute value is read as an ordinal, so FULL must stay at 0 and
     * SMALL at 1.
     */
    public enum class Size {
        FULL,
        SMALL,
    }

    public companion object {

        /**
         * Starting state before XML attributes are applied: enabled, full size, empty title,
         * subline hidden.
         */
        public val DEFAULT_STATE: MainButtonStateView = MainButtonStateView(
            buttonState = State.ENABLED,
            size = Size.FULL,
            titleText = "",
            sublineText = null,
            isInverseColors = false,
        )
    }
}
