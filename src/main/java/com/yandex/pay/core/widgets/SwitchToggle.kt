/*
 * Switch widget with fixed thumb and track drawables, no padding or background, a minimum width
 * from a dimension resource, and tints that follow the checked and enabled states. setSwitchColors
 * runs from init and builds one ColorStateList for the track and one for the thumb. It builds each
 * list through createColorStateList from four SwitchColorState entries, covering every combination
 * of checked and enabled.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.yandex.pay.core.design.extensions.getColor

class SwitchToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    init {
        setThumbResource(R.drawable.ypay_bg_switch_thumb)
        setTrackResource(R.drawable.ypay_bg_switch_track)
        setEnforceSwitchWidth(false)
        thumbTextPadding = 0
        switchPadding = 0
        background = null
        switchMinWidth = resources.getDimensionPixelSize(
            com.yandex.pay.core.typography.R.dimen.ypay_switch_toggle_width
        )
        setSwitchColors()
    }

    /**
     * One row of a ColorStateList: a color resource plus a checked and an enabled state attribute,
     * where a negated attribute means the state must be absent.
     */
    inner class SwitchColorState(
        val colorRes: Int,
        val checkedAttributeState: Int,
        val enableAttributeState: Int
    )

    private fun createColorStateList(vararg colorStates: SwitchColorState): ColorStateList {
        /**
         * Each entry becomes a two-element state set at the same index as its resolved color, so
         * states and colors stay parallel.
         */
        val states = Array(colorStates.size) { intArrayOf() }
        val colors = IntArray(states.size)
        var index = 0
        colorStates.forEach { colorState ->
            states[index] = intArrayOf(
                colorState.checkedAttributeState, colorState.enableAttributeState
            )
            colors[index] = getColor(colorState.colorRes)
            index++
        }

        /**
         * ColorStateList uses the first matching row, so order matters only when rows overlap; the
         * four rows passed here are mutually exclusive.
         */
        return ColorStateList(states, colors)
    }

    private fun setSwitchColors() {
        // Track: checked uses the active colors and unchecked uses the default ones, each with a
        // separate disabled variant.
        trackTintList = createColorStateList(
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_active_dark,
                android.R.attr.state_checked,
                android.R.attr.state_enabled
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_active_dark_disabled,
                android.R.attr.state_checked,
                -android.R.attr.state_enabled
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_default,
                -android.R.attr.state_checked,
                android.R.attr.state_enabled
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_default_disabled,
                -android.R.attr.state_checked,
                -android.R.attr.state_enabled
            )
        )
        // Thumb color depends only on the enabled state; checked and unchecked rows share the same
        // handle colors.
        thumbTintList = createColorStateList(
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_handle_default,
                android.R.attr.state_checked,
                android.R.attr.state_enabled
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_handle_disabled,
                android.R.attr.state_checked,
                -android.R.attr.state_enabled
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_handle_default,
                -android.R.attr.state_checked,
                android.R.attr.state_enabled
            ),
            SwitchColorState(
                com.yandex.pay.core.design.R.color.ypay_control_handle_disabled,
                -android.R.attr.state_checked,
                -android.R.attr.state_enabled
            )
        )
    }
}
