/*
 * Shows a tooltip below an anchor view, inside its parent, with fade-in and fade-out.
 * `appearWithAnim` measures the tooltip and finds the anchor's horizontal centre in parent
 * coordinates. It then chooses a start, centre or end pointer placement by whether a tooltip
 * centred there would fit inside the parent. It sets x, y and gravity before fading in.
 * `canChangeVisibleState` blocks show and hide calls while a fade runs. `setAnchor` must be called
 * first, and the parent must be a View.
 */
package com.yandex.pay.core.widgets.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.typography.R
import com.yandex.pay.core.widgets.databinding.YpayViewTooltipBinding

internal class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class PointerPosition {
        TOP_START,
        TOP_CENTER,
        TOP_END
    }

    /**
     * Stays null until setAnchor; while null, appearWithAnim does nothing.
     */
    private var anchor: View? = null

    private val tooltipRadius: Int = resources.getDimension(R.dimen.ypay_tooltip_view_radius).toInt()
    private val tooltipPointerWidth: Int = resources.getDimension(R.dimen.ypay_tooltip_view_pointer_width).toInt()
    private val horizontalPadding: Int = resources.getDimension(R.dimen.ypay_tooltip_view_horizontal_padding).toInt()
    /**
     * The distance from the tooltip's outer edge to the middle of the pointer. For example, radius
     * 8, pointer width 12 and padding 16 give 8 + 6 + 16 = 30 (integer division, so width 13 also
     * gives 6).
     */
    private val offsetToMiddleOfPointer = tooltipRadius + tooltipPointerWidth / 2 + horizontalPadding

    private val binding = YpayViewTooltipBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set false when a fade starts and true again in its end callback.
     */
    private var canChangeVisibleState = true

    init {
        orientation = VERTICAL
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    private fun bindAnchor(anchor: View) {
        // Both positions are on-screen, so subtracting the parent's coordinates gives the anchor's
        // position inside the parent.
        val (anchorX: Int, anchorY: Int) = anchor.getViewLocationOnScreen()
        val (parentX: Int, parentY: Int) = (parent as View).getViewLocationOnScreen()

        // The anchor's horizontal centre in parent coordinates, e.g. anchor at screen x 300 with
        // width 100 and parent at x 20 gives 330.
        val targetX = anchor.width / 2f + anchorX - parentX

        // Needed to calculate the real width of the tooltip
        // when it's hidden.
        measure(layoutParams.width, layoutParams.height)

        val layoutParams = layoutParams

        // Example with parent width 1000, measured width 400, padding 16: the centring range is
        // 216 to 784. targetX 100 gives TOP_START, 500 gives TOP_CENTER, 900 gives TOP_END. A
        // negative targetX falls through to TOP_END.
        val pointerPosition = when {
            targetX in 0f..<getMinTargetXForCenteringPointer() ->
                PointerPosition.TOP_START
            targetX in getMinTargetXForCenteringPointer()..<getMaxTargetXForCenteringPointer() ->
                PointerPosition.TOP_CENTER
            else ->
                PointerPosition.TOP_END
        }
        updatePointerPosition(pointerPosition, targetX)

        // Places the tooltip's top at the anchor's bottom edge, in parent coordinates.
        val targetY = (anchorY + anchor.height) - parentY.toFloat()
        y = targetY

        // Reassigning the same params requests a new layout, so the updated gravity takes effect.
        setLayoutParams(layoutParams)
    }

    private fun getMinTargetXForCenteringPointer(): Float {
        return measuredWidth / 2f + horizontalPadding
    }

    private fun getMaxTargetXForCenteringPointer(): Float {
        // Reads the parent width through the companion extension, which casts the parent to View.
        return parent.width - measuredWidth / 2f - horizontalPadding
    }

    private fun View.getViewLocationOnScreen(): Pair<Int, Int> {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return Pair(first = location[0], second = location[1])
    }

    private fun setOnAnimationEndListener(
        animator: ViewPropertyAnimator,
        onEnd: () -> Unit
    ) {
        // setListener replaces any listener left on this view's animator, so only the latest
        // fade's callback stays attached.
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
                super.onAnimationEnd(animation)
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                onEnd()
                super.onAnimationEnd(animation, isReverse)
            }
        })
    }

    private fun updatePointerPosition(position: PointerPosition, targetX: Float) {
        when (position) {
            PointerPosition.TOP_START -> {
                gravity = Gravity.START
                // Puts the pointer middle on targetX, e.g. 100 - 30 = 70.
                x = targetX - offsetToMiddleOfPointer
            }
            PointerPosition.TOP_END -> {
                gravity = Gravity.END
                // Aligns the right side so the pointer middle sits offsetToMiddleOfPointer from
                // the right edge, e.g. 900 - 400 + 30 = 530.
                x = targetX - measuredWidth + offsetToMiddleOfPointer
            }
            PointerPosition.TOP_CENTER -> {
                gravity = Gravity.CENTER_HORIZONTAL
                x = targetX - measuredWidth / 2f
            }
        }
    }

    fun appearWithAnim() {
        val anchor = this.anchor
        // Ignored without an anchor, when already visible, or while a fade is running.
        if (anchor != null && !isVisible && canChangeVisibleState) {
            bindAnchor(anchor)

            canChangeVisibleState = false
            // Alpha is zeroed before the view becomes visible so it never flashes at full opacity.
            alpha = 0f
            isVisible = true
            // A clickable view consumes touches on it instead of letting them reach views behind.
            isClickable = true
            setOnAnimationEndListener(
                animate()
                    .alpha(1f)
                    .setDuration(ALPHA_ANIM_TIME)
            ) {
                canChangeVisibleState = true
            }
        }
    }

    fun disappear() {
        // Hides instantly without animating and leaves alpha as is. It is ignored during a fade.
        if (canChangeVisibleState) {
            isVisible = false
        }
    }

    fun disappearWithAnim() {
        // The view stays visible during the fade and is hidden only in the end callback.
        if (isVisible && canChangeVisibleState) {
            canChangeVisibleState = false
            setOnAnimationEndListener(
                animate()
                    .alpha(0f)
                    .setDuration(ALPHA_ANIM_TIME)
            ) {
                canChangeVisibleState = true
                isVisible = false
            }
        }
    }

    fun setAnchor(view: View?) {
        // Read only when appearWithAnim runs, so changing it does not move a tooltip that is
        // already shown.
        anchor = view
    }

    fun setText(stringId: Int) {
        binding.ypayTooltipText.text = resources.getString(stringId)
    }

    private companion object {
        const val ALPHA_ANIM_TIME = 400L

        /**
         * Throws ClassCastException if the parent is not a View.
         */
        val ViewParent.width: Int
            get() = (this as View).width
    }
}
