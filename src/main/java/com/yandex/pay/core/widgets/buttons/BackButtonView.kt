/*
 * Builds a back button as a FrameLayout holding a single square ImageView with the back icon, a
 * press-resize animator and an accessibility label. The inner image is itself clickable and
 * focusable, so the clickable, focusable and click-listener setters are overridden to copy each
 * value onto it, and the listener fires whichever of the two views takes the touch.
 */
package com.yandex.pay.core.widgets.buttons

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.yandex.pay.core.typography.R

public class BackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val backButtonImage: ImageView = ImageView(context)

    init {
        val backGridSpacing: Int =
            resources.getDimensionPixelSize(R.dimen.ypay_grid_8)

        val imageSize = resources.getDimensionPixelSize(R.dimen.ypay_grid_40)
        // The image is a fixed square from the 40-grid dimension, and the 8-grid padding on every
        // side shrinks the icon inside that touch area.
        backButtonImage.layoutParams = LayoutParams(imageSize, imageSize)
        backButtonImage.setPadding(backGridSpacing, backGridSpacing, backGridSpacing, backGridSpacing)
        // The animator is attached to the image rather than the container, so only the icon
        // resizes when its pressed state changes.
        backButtonImage.stateListAnimator = AnimatorInflater
            .loadStateListAnimator(context, com.yandex.pay.core.design.R.animator.ypay_back_button_resize)
        backButtonImage.isClickable = true
        backButtonImage.isFocusable = true
        backButtonImage.setBackgroundColor(context.getColor(android.R.color.transparent))
        backButtonImage.setImageResource(com.yandex.pay.core.design.R.drawable.ypay_ic_back)
        backButtonImage.contentDescription = context.getString(com.yandex.pay.core.strings.R.string.ypay_back)
        addView(backButtonImage)
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        backButtonImage.isClickable = clickable
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        backButtonImage.isFocusable = focusable
    }

    /**
     * The same listener goes to both views, and passing null clears it from both.
     */
    public override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        backButtonImage.setOnClickListener(l)
    }
}
