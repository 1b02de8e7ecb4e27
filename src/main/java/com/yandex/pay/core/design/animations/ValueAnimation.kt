/*
 * Runs a one-shot ValueAnimator on a view for a ValueAnimationProperty. The property supplies the
 * values to interpolate, the per-frame update listener and the check for whether animating is
 * needed at all. onFinish is wired to both the end and the cancel callbacks.
 */
package com.yandex.pay.core.design.animations

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

internal fun <T : ValueAnimationProperty<*>> View.valueAnimation(
    property: T,
    startDelay: Long = 0,
    duration: Long = 400,
    force: Boolean = false,
    onFinish: () -> Unit = {},
) {
    // When no change is needed and force is not set, the function returns without animating and
    // without calling onFinish.
    if (!force && !property.isNeedAnimation(this)) {
        return
    }
    ValueAnimator().apply {
        setValues(property.getValues())
        setStartDelay(startDelay)
        setDuration(duration)
        addUpdateListener(property.getAnimationChange(this@valueAnimation))
        addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                override fun onAnimationEnd(animation: Animator) {
                    onFinish()
                }
                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        )
        addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                override fun onAnimationEnd(animation: Animator) {
                }
                override fun onAnimationCancel(animation: Animator) {
                    // onFinish is also invoked on cancellation, so callers get their completion
                    // callback even when the animation is interrupted.
                    onFinish()
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        )
        start()
    }
}
