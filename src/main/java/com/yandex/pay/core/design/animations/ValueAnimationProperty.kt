/*
 * Animatable view properties for valueAnimation, modelled as a sealed hierarchy. Each subtype
 * supplies the values to interpolate, how to apply each frame to a view, and whether the view
 * already holds the target.
 */
package com.yandex.pay.core.design.animations

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

internal sealed class ValueAnimationProperty<TYPE>(private val args: List<TYPE>) {
    abstract fun getValues(): PropertyValuesHolder

    abstract fun getAnimationChange(view: View): ValueAnimator.AnimatorUpdateListener

    abstract fun isNeedAnimation(view: View): Boolean

    class Height(private val from: Int, private val to: Int) : ValueAnimationProperty<Int>(listOf(from, to)) {

        private val animationValues = intArrayOf(from, to)

        override fun getValues(): PropertyValuesHolder = PropertyValuesHolder.ofInt("", *animationValues)

        override fun getAnimationChange(view: View): ValueAnimator.AnimatorUpdateListener {
            return ValueAnimator.AnimatorUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
        }

        /**
         * Compares the view's current laid-out height to the target; for example, height 120 with
         * to = 120 returns false, and valueAnimation then does nothing unless forced.
         */
        override fun isNeedAnimation(view: View): Boolean = view.height != to
    }
}
