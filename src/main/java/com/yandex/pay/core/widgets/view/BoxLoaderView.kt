package com.yandex.pay.core.widgets.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable

public class BoxLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val loadingCycleDuration: Long = 1000L

    private lateinit var animator: ObjectAnimator

    /**
     * The spinner is set as the background and rotates with the whole view, so nothing else should
     * be set as the image.
     */
    init {
        background = context.getCompatDrawable(R.drawable.ypay_ic_loading_circle)
        initLoading()
    }

    private fun initLoading() {
        // One full turn per second, repeated without end, at a constant speed. The animator is
        // started here, cancelled when the view is detached and started again when it is attached.
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = loadingCycleDuration
            interpolator = LinearInterpolator()
        }

        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
