/*
 * Shows a plus trial row, inflated and attached to this layout, with a toggle whose value is
 * exposed only while the trial is editable. setTrialEditable decides whether getTrialStatus
 * returns the toggle state or null. setEnabled passes the enabled flag on to the toggle and the
 * root view.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.pay.core.strings.R
import com.yandex.pay.core.widgets.databinding.YpayViewTrialPlusBinding

public class PlusTrialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = YpayViewTrialPlusBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    private var trialEditable: Boolean = false

    /**
     * Null here means the trial is not editable, which is distinct from false for an unchecked
     * toggle.
     */
    public fun getTrialStatus(): Boolean? {
        return if (trialEditable) {
            binding.trialToggle.isChecked
        } else {
            null
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.trialToggle.isEnabled = enabled
        rootView.isEnabled = enabled
    }

    public fun setPoints(points: Int) {
        binding.ypayPlusPointsReturn.text = resources.getString(R.string.ypay_get_plus_points, points.toString())
    }

    public fun setTrialEditable(editable: Boolean) {
        // This only stores the flag; the toggle is neither shown nor hidden here.
        trialEditable = editable
    }
}
