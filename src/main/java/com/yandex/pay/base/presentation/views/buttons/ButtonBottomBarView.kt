/*
 * Bottom bar with one main button whose taps go to a replaceable callback. updateMainButton sets
 * the button's status, title and click handler in one call.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import com.yandex.pay.core.widgets.buttons.MainButtonState
import unnamed.ButtonBottomBarBinding
import unnamed.ensureType

internal class ButtonBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ButtonBottomBarBinding.inflate(LayoutInflater.from(context), this, true)

    var onMainButtonClick: (() -> Unit)? = null

    /**
     * The title lives in the button's state: setting it copies the current state with the new
     * title and writes it back, so other state fields are kept.
     */
    var mainButtonTitle: String
        get() = binding.ypayButton.getState().title
        set(value) = binding.ypayButton.getState().copy(title = value).let {
            binding.ypayButton.setState(it)
        }

    init {
        binding.ypayButton.setOnClickListener {
            // The callback is read at tap time, so replacing onMainButtonClick takes effect
            // without registering the listener again.
            onMainButtonClick?.invoke()
        }
        binding.ypayButton.ensureType(Button::class.java)
    }

    /**
     * The status goes first, since the title setter copies whatever state the button holds after
     * updateStatus.
     */
    fun updateMainButton(state: MainButtonState.Status, title: String, onClick: (() -> Unit)?) {
        binding.ypayButton.updateStatus(state)
        mainButtonTitle = title
        this.onMainButtonClick = onClick
    }
}
