/*
 * Drives an insets animation from a value animator. On each frame it stores the animator's
 * fraction as the animation's progress and builds intermediate window insets from the start and
 * end states. It then dispatches those insets to a view, with this single animation as the running
 * list. Only inset types whose bits are set in the mask change; all others keep their start
 * values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation animation;
    public final WindowInsetsData startInsets;
    public final WindowInsetsData endInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdateListener(InsetsAnimation insetsAnimation, WindowInsetsData windowInsetsData, WindowInsetsData windowInsetsData2, int i, View view) {
        this.animation = insetsAnimation;
        this.startInsets = windowInsetsData;
        this.endInsets = windowInsetsData2;
        this.typeMask = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        InsetsAnimation insetsAnimation = this.animation;
        AnimationState animationState = insetsAnimation.state;
        animationState.setProgress(animatedFraction);
        WindowInsetsData windowInsetsData = this.startInsets;
        WindowInsetsImpl startImpl = windowInsetsData.impl;
        float interpolatedProgress = animationState.getInterpolatedProgress();
        PathInterpolator pathInterpolator = InsetsAnimationDispatcher.defaultInterpolator;
        int i = Build.VERSION.SDK_INT;
        // Picks the insets builder for the running API level, checking the newest level first, and
        // seeds it with the start insets.
        InsetsBuilderImpl builder = i >= 36 ? new InsetsBuilderApi36(windowInsetsData) : i >= 35 ? new InsetsBuilderApi35(windowInsetsData) : i >= 34 ? new InsetsBuilderApi34(windowInsetsData) : i >= 31 ? new InsetsBuilderApi31(windowInsetsData) : i >= 30 ? new InsetsBuilderApi30(windowInsetsData) : i >= 29 ? new InsetsBuilderApi29(windowInsetsData) : new InsetsBuilderBase(windowInsetsData);
        // Types outside the mask keep their start insets; the others are interpolated toward the end insets
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((this.typeMask & i2) == 0) {
                builder.setInsets(i2, startImpl.getInsets(i2));
            } else {
                EdgeInsets startValue = startImpl.getInsets(i2);
                EdgeInsets endValue = this.endInsets.impl.getInsets(i2);
                // f is the fraction still to go, and each edge offset is (start - end) * f rounded
                // half up for non-negative differences. For example, start top 100, end top 0 and
                // interpolated progress 0.25 give f = 0.75. That yields 100 * 0.75 + 0.5 = 75.5,
                // cast to 75, and the offset shrinks to 0 as progress reaches 1.
                float f = 1.0f - interpolatedProgress;
                builder.setInsets(i2, WindowInsetsData.insetInsets(startValue, (int) ((startValue.left - endValue.left) * f + 0.5), (int) ((startValue.top - endValue.top) * f + 0.5), (int) ((startValue.right - endValue.right) * f + 0.5), (int) ((startValue.bottom - endValue.bottom) * f + 0.5)));
            }
        }
        // Sends the built insets, with this one animation as the running list, to the view.
        InsetsAnimationDispatcher.dispatchProgress(this.view, builder.build(), Collections.singletonList(insetsAnimation));
    }
}
