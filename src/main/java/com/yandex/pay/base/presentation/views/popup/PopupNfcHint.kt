/*
 * Shows a centered NFC hint text on a popup background, hidden until show fades it in.
 * dismissAnimated fades it out and sets it gone when the animation ends. canShow stays false
 * during that fade, so hide does nothing and a second dismissAnimated returns false until the fade
 * finishes.
 */
package com.yandex.pay.base.presentation.views.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.Colors
import unnamed.Drawables
import unnamed.Strings
import unnamed.color
import unnamed.drawable

internal class PopupNfcHint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr,
) {

    private var canShow: Boolean = true

    init {
        background = drawable(Drawables.popupBackground)
        setText(context.resources.getString(Strings.nfcHint))
        setTextColor(color(Colors.textPrimary))
        visibility = View.GONE
        gravity = Gravity.CENTER
        // Padding values are in pixels, so the bottom padding of 20 does not scale with screen
        // density.
        setPadding(0, 0, 0, 20)
    }

    internal fun show() {
        alpha = 0f
        visibility = View.VISIBLE
        // The fade-in starts after a 500 ms delay and lasts 400 ms; any listener left by
        // dismissAnimated is cleared.
        animate()
            .alpha(1f)
            .setStartDelay(500)
            .setDuration(400)
            .setListener(null)
        isClickable = true
    }

    internal fun hide() {
        // While a dismiss fade runs, the view stays visible here, and the fade's end listener sets
        // it gone instead.
        if(canShow) {
            visibility = View.GONE
        }
    }

    /**
     * Returns true only when it started a fade, which means the hint was visible and no fade was
     * already running.
     */
    internal fun dismissAnimated(): Boolean {
        if (visibility == View.VISIBLE && canShow) {
            canShow = false
            animate()
                .alpha(0f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    // Both end callbacks are overridden because the framework may call either
                    // overload, and each one resets canShow and hides the view.
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        canShow = true
                        this@PopupNfcHint.visibility = View.GONE
                        super.onAnimationEnd(animation, isReverse)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        canShow = true
                        this@PopupNfcHint.visibility = View.GONE
                        super.onAnimationEnd(animation)
                    }
                })
            return true
        }
        return false
    }
}
