/*
 * Implements a rounded plus-style button driven by a StartPlusButtonStateView. Assigning state
 * stores it and calls render, which applies the enabled, disabled or loading look, the full or
 * small layout and the title. Size and title are read from the MainButton XML attributes at
 * construction. Callers then change only the button state through updateState.
 */
package com.yandex.pay.core.widgets.buttons

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.widgets.databinding.YpayStartPlusButtonBinding
import unnamed.ShimmerDrawable

/**
 * Button with title.
 */
public class StartPlusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The field is written before render, so setLoading reads the new isInverseColors through
     * this.state.
     */
    @Volatile
    public var state: StartPlusButtonStateView = StartPlusButtonStateView.DEFAULT_STATE
        set(value) {
            field = value
            render(value)
        }

    private val binding: YpayStartPlusButtonBinding =
        YpayStartPlusButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each enabled render sets this same background again, while disabled and loading renders
        // keep it.
        background = getCompatDrawable(R.drawable.ypay_box_bg_plus_button)
        state = state.copy(
            size = extractButtonSize(attrs),
            titleText = extractTitleString(attrs),
        )

        clipToOutline = true
        outlineProvider = StartPlusButtonOutlineProvider()
    }

    private fun extractButtonSize(attrs: AttributeSet?): StartPlusButtonStateView.Size {

        // Reuses the MainButton styleable, so this view accepts the same size and title
        // attributes. Index 0 maps to the first Size entry and 1 to the second, and any other
        // value throws.
        return context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0).run {
            val index: Int = try {
                getInt(R.styleable.MainButton_ypay_main_button_size, 0)
            } finally {
                this.recycle()
            }

            return StartPlusButtonStateView.Size.values().getOrNull(index)
                ?: error("Unsupported size: $index")
        }
    }

    private fun extractTitleString(attrs: AttributeSet?): String {
        return context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0).run {
            try {
                getString(R.styleable.MainButton_ypay_main_button_title)
            } finally {
                this.recycle()
            }
        } ?: ""
    }

    /**
     * Render view
     *
     * @param state - state is represent view
     */
    private fun render(state: StartPlusButtonStateView) {

        when (state.buttonState) {
            StartPlusButtonStateView.State.ENABLED -> setEnabled()
            StartPlusButtonStateView.State.DISABLED -> setDisabled()
            StartPlusButtonStateView.State.LOADING -> setLoading()
        }

        when (state.size) {
            StartPlusButtonStateView.Size.SMALL -> {
                binding.yPayContainerPlusButton.hide()
                binding.icon.show()
            }

            StartPlusButtonStateView.Size.FULL -> {
                binding.yPayContainerPlusButton.show()
                binding.icon.hide()
            }
        }

        // There is no subline here, so only the title text is updated.
        binding.yPayTitleText.text = state.titleText
    }

    private fun setDisabled() {
        binding.yPayTitleText.setTextColor(context.getColor(R.color.ypay_text_quaternary))
        isEnabled = false
        isClickable = false

        foreground = null
    }

    private fun setEnabled() {
        binding.yPayTitleText.setTextColor(context.getColor(R.color.ypay_static_black))
        // The plus-button background drawable is applied, matching the one set in init.
        background = getCompatDrawable(R.drawable.ypay_box_bg_plus_button)

        isEnabled = true
        isClickable = true

        foreground = null
    }

    /**
     * isInverseColors is never read from attributes in this class, so only a state set by a caller
     * changes which tertiary colour is used.
     */
    private fun setLoading() {
        binding.yPayTitleText.setTextColor(
            context.getColor(
                if (this.state.isInverseColors) {
                    R.color.ypay_text_tertiary
                } else {
                    R.color.ypay_text_tertiary_inverted
                },
            ),
        )
        // Clicks are blocked but isEnabled is left unchanged. A new shimmer foreground is created
        // and started on every loading render.
        isClickable = false

        ShimmerDrawable.create(context, R.drawable.ypay_bg_button_shimmer).run {
            foreground = this
            start()
        }
    }

    /**
     * The equality check avoids re-rendering, and so building a fresh shimmer, when the requested
     * state is already current.
     */
    public fun updateState(state: StartPlusButtonStateView.State) {
        if (this.state.buttonState == state) return
        this.state = this.state.copy(
            buttonState = state,
        )
    }

    public inner class StartPlusButtonOutlineProvider : ViewOutlineProvider() {
        public val cornerRadius: Int = context.resources.getDimensionPixelSize(
            com.yandex.pay.core.typography.R.dimen.ypay_button_corner_radius,
        )

        /**
         * Rounds the full current bounds with the resource corner radius. Because clipToOutline is
         * set in init, the content and the foreground are clipped to this shape.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
}
