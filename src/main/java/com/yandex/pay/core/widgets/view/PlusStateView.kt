/*
 * Holds the plus-points display state: one of five states, a points count and whether the trial is
 * editable. Both presets carry zero points and a non-editable trial.
 */
package com.yandex.pay.core.widgets.view

public data class PlusStateView(
    val viewState: State,
    val points: Int,
    val trialEditable: Boolean,
) {
    public enum class State {
        PLUS_POINTS,
        ALMOST_LIMIT,
        LIMIT_REACHED,
        NO_LIMIT,
        PLUS_AFTER_TRIAL,
    }

    public companion object {
        public val DEFAULT_STATE: PlusStateView = PlusStateView(
            State.NO_LIMIT,
            0,
            false,
        )
        public val LIMIT_REACHED: PlusStateView = PlusStateView(
            State.LIMIT_REACHED,
            0,
            false,
        )
    }
}
