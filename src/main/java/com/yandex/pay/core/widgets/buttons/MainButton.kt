/*
 * Implements a rounded action button whose look is driven entirely by a MainButtonStateView.
 * Assigning state stores it and calls render at once, which applies the enabled, disabled or
 * loading look, the full or small layout, the title and the optional subline. Size, title and the
 * inverse-colour flag come from XML attributes at construction. After that, updateState swaps only
 * the buttonState.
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
import com.yandex.pay.core.widgets.databinding.YpayViewMainButtonBinding
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/**
 * Button with title and subline.
 */
public class MainButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The field is stored before render runs, so the set* helpers that read
     * this.state.isInverseColors see the new value. Changing a var field of the current object in
     * place skips the setter and does not re-render.
     */
    @Volatile
    public var state: MainButtonStateView = MainButtonStateView.DEFAULT_STATE
        set(value) {
            field = value
            render(value)
        }

    /**
     * The initializer of state writes the field without calling the setter. The first render
     * therefore runs from init, after this binding exists.
     */
    private val binding: YpayViewMainButtonBinding = YpayViewMainButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        background = getCompatDrawable(R.drawable.ypay_box_bg_main_button)
        state = state.copy(
            size = extractButtonSize(attrs),
            titleText = extractTitleString(attrs),
            isInverseColors = extractIsInverseColors(attrs),
        )

        clipToOutline = true
        outlineProvider = MainButtonOutlineProvider()
    }

    /**
     * Reads the size index with a default of 0 and maps it by ordinal: 0 gives FULL, 1 gives
     * SMALL, and any other value throws IllegalStateException. The typed array is recycled before
     * mapping, and the return inside run exits the function directly.
     */
    private fun extractButtonSize(attrs: AttributeSet?): MainButtonStateView.Size {
        return context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0).run {
            val index: Int = try {
                getInt(R.styleable.MainButton_ypay_main_button_size, 0)
            } finally {
                this.recycle()
            }

            return MainButtonStateView.Size.entries.getOrNull(index)
                ?: error("Unsupported size: $index")
        }
    }

    private fun extractIsInverseColors(attrs: AttributeSet?): Boolean {
        return context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0).run {
            try {
                getBoolean(R.styleable.MainButton_ypay_main_button_is_inverse_colors, false)
            } finally {
                this.recycle()
            }
        }
    }

    private fun extractTitleString(attrs: AttributeSet?): String {
        return context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0).run {
            try {
                // A missing title attribute yields null, which the elvis turns into an empty
                // string.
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
    private fun render(state: MainButtonStateView) {

        when (state.buttonState) {
            MainButtonStateView.State.ENABLED -> setEnabled()
            MainButtonStateView.State.DISABLED -> setDisabled()
            MainButtonStateView.State.LOADING -> setLoading()
        }

        when (state.size) {
            MainButtonStateView.Size.SMALL -> {
                binding.ypayContainerMainbutton.hide()
                binding.icon.show()
            }

            MainButtonStateView.Size.FULL -> {
                binding.ypayContainerMainbutton.show()
                binding.icon.hide()
            }
        }

        binding.ypayTitleText.text = state.titleText

        // A null subline hides the subtext with GONE so it takes no space. Any non-null value,
        // even an empty one, is shown.
        if (state.sublineText == null) {
            binding.ypayTitleSubtext.visibility = View.GONE
        } else {
            state.sublineText?.let { binding.ypayTitleSubtext.text = it }
            binding.ypayTitleSubtext.visibility = View.VISIBLE
        }
    }

    /**
     * Disabled changes only text colours, flags and the foreground, so the background from the
     * last enabled render stays.
     */
    private fun setDisabled() {
        binding.ypayTitleText.setTextColor(context.getColor(R.color.ypay_text_quaternary))
        binding.ypayTitleSubtext.setTextColor(context.getColor(R.color.ypay_text_quaternary))
        isEnabled = false
        isClickable = false

        foreground = null
    }

    private fun setEnabled() {
        binding.ypayTitleText.setTextColor(
            context.getColor(
                if (this.state.isInverseColors) {
                    R.color.ypay_text_primary
                } else {
                    R.color.ypay_text_primary_inverted
                },
            ),
        )

        binding.ypayTitleSubtext.setTextColor(context.getColor(R.color.ypay_text_secondary_inverted))
        background = getCompatDrawable(
            if (this.state.isInverseColors) {
                R.drawable.ypay_box_bg_main_button_inverted
            } else {
                R.drawable.ypay_box_bg_main_button
            },
        )

        isEnabled = true
        isClickable = true

        foreground = null
    }

    /**
     * Loading blocks clicks but leaves isEnabled, the background and the subline colour as they
     * were. The shimmer foreground is set and started only when the drawable can be created.
     */
    private fun setLoading() {
        binding.ypayTitleText.setTextColor(
            context.getColor(
                if (this.state.isInverseColors) {
                    R.color.ypay_text_tertiary
                } else {
                    R.color.ypay_text_tertiary_inverted
                },
            ),
        )
        isClickable = false

        AnimatedVectorDrawableCompat.create(context, R.drawable.ypay_bg_button_shimmer)?.run {
            foreground = this
            start()
        }
    }

    /**
     * The early return skips a re-render for an unchanged state, which would otherwise build and
     * start a new shimmer.
     */
    public fun updateState(state: MainButtonStateView.State) {
        if (this.state.buttonState == state) return
        this.state = this.state.copy(
            buttonState = state,
        )
    }

    public inner class MainButtonOutlineProvider : ViewOutlineProvider() {

        public val cornerRadius: Int = context.resources.getDimensionPixelSize(
            com.yandex.pay.core.typography.R.dimen.ypay_button_corner_radius,
        )

        /**
         * The rounded rectangle spans the view's current bounds, so it follows size changes
         * whenever the outline is recomputed.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
        }
    }
}
