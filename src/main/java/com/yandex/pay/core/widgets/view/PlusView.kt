/*
 * Displays a points message whose content and visibility depend on the PlusStateView assigned to
 * `state`. Each assignment stores the value and re-renders at once. `render` dispatches on
 * `viewState` to one show method. Each show method sets the root visibility, the main points text,
 * and whether the title and "why" views appear. Zero points in PLUS_POINTS or ALMOST_LIMIT hide
 * the whole view, the same as NO_LIMIT.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.databinding.YpayViewBasementPlusBinding

internal class PlusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * A property initializer does not run the setter, so DEFAULT_STATE is never rendered. The view
     * looks as the inflated layout defines until `state` is first assigned.
     */
    var state: PlusStateView = PlusStateView.DEFAULT_STATE
        set(value) {
            field = value
            render(value)
        }

    /**
     * Inflated with attachToRoot true, so the layout's children are added directly under this
     * ConstraintLayout.
     */
    private val binding = YpayViewBasementPlusBinding.inflate(LayoutInflater.from(context), this, true)

    private fun render(state: PlusStateView) {
        when (state.viewState) {
            PlusStateView.State.PLUS_POINTS -> showPlusPoints(state.points)
            PlusStateView.State.ALMOST_LIMIT -> showAlmostLimit(state.points)
            PlusStateView.State.LIMIT_REACHED -> showLimitReached()
            PlusStateView.State.PLUS_AFTER_TRIAL -> showPlusAfterTrial(state.points)
            PlusStateView.State.NO_LIMIT -> showNoLimit()
        }
    }

    private fun showAlmostLimit(points: Int) {
        // With 0 points the whole view is hidden rather than showing a zero amount.
        if (points == 0) {
            showNoLimit()
            return
        } else {
            isVisible = true
        }

        // The plural form is chosen by `points`, which is also formatted into it, and a trailing
        // period is appended. For example, 5 points gives the plural text for 5 followed by ".".
        binding.ypayPlusPointsReturn.text = resources.getQuantityString(
            R.plurals.ypay_plus_points,
            points,
            points
        ).let { "%s.".format(it) }

        // Unlike showPlusPoints, this state shows both the title and the "why" view.
        binding.ypayTitleReturn.isVisible = true
        binding.ypayPlusPointReturnWhy.isVisible = true
    }

    private fun showLimitReached() {
        isVisible = true

        // The count is replaced by a fixed message, so `points` is ignored in this state.
        binding.ypayPlusPointsReturn.text = context.getString(R.string.ypay_payment_plus_points_limit_reached)

        binding.ypayTitleReturn.isVisible = false
        binding.ypayPlusPointReturnWhy.isVisible = false
    }

    private fun showNoLimit() {
        // Only the root visibility changes; child texts keep their last values until another show
        // method overwrites them.
        isVisible = false
    }

    private fun showPlusAfterTrial(points: Int) {
        isVisible = true

        // The number is passed as a plain string argument with no plural selection and no zero
        // check, so 0 points still shows the view.
        binding.ypayPlusPointsReturn.text = resources.getString(
            R.string.ypay_cashback_plus_only,
            points.toString()
        )

        binding.ypayTitleReturn.isVisible = false
        binding.ypayPlusPointReturnWhy.isVisible = false
    }

    private fun showPlusPoints(points: Int) {
        if (points == 0) {
            showNoLimit()
            return
        } else {
            isVisible = true
        }

        binding.ypayPlusPointsReturn.text = resources.getQuantityString(
            R.plurals.ypay_plus_points,
            points,
            points
        )

        binding.ypayTitleReturn.isVisible = true
        binding.ypayPlusPointReturnWhy.isVisible = false
    }
}
