/*
 * View extension helpers for height and fade animations. animateHeight hands a Height property,
 * starting from the view's current laid-out height, to valueAnimation. hideAnimated and
 * showAnimated both go through changeVisibilityAnimated, which fades alpha with the view's
 * ViewPropertyAnimator and sets visibility from its listener. slide writes layoutParams.height
 * itself from a ValueAnimator that is wrapped in an AnimatorSet for easing.
 */
package com.yandex.pay.core.design.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

internal fun View.animateHeight(endHeight: Int, duration: Long, onFinish: () -> Unit = {}) {
    valueAnimation(
        property = ValueAnimationProperty.Height(height, endHeight),
        duration = duration,
        onFinish = onFinish,
    )
}

internal fun View.changeVisibilityAnimated(
    isVisible: Boolean,
    duration: Long,
    finalVisibility: Int = if (isVisible) View.VISIBLE else View.GONE,
) {
    this.animate()
        .alpha(if (isVisible) 1f else 0f)
        .setDuration(duration)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // When showing, alpha is reset to 0 and the view is made visible at start so
                    // the fade toward 1 is actually drawn; a GONE view would otherwise stay hidden
                    // for the whole fade.
                    if (isVisible) {
                        alpha = 0f
                        this@changeVisibilityAnimated.visibility = View.VISIBLE
                    }
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Visibility is applied only at the end, so a hide can leave the view
                    // INVISIBLE rather than GONE when a different finalVisibility is passed.
                    this@changeVisibilityAnimated.visibility = finalVisibility
                }
            }
        )
}

internal fun View.hideAnimated(duration: Long = 200, visibility: Int = View.GONE) {
    changeVisibilityAnimated(false, duration, visibility)
}

internal fun View.showAnimated(duration: Long = 200) {
    changeVisibilityAnimated(true, duration, View.VISIBLE)
}

internal fun View.slide(currentHeight: Int, newHeight: Int, duration: Long = 200) {
    ValueAnimator.ofInt(currentHeight, newHeight)
        .setDuration(duration).apply {
            addUpdateListener {
                // Each frame writes the animated value into layoutParams and requests layout; for
                // example slide(0, 300) grows the view from 0 to 300 px.
                layoutParams.height = it.animatedValue as Int
                requestLayout()
            }
        }.also { animator ->
            AnimatorSet().apply {
                // The interpolator set on the AnimatorSet is applied to the animator it plays,
                // giving it ease-in-out timing.
                interpolator = AccelerateDecelerateInterpolator()
                play(animator)
                start()
            }
        }
}
