/*
 * Adapts a platform window-insets animation to the compat animation base. Duration, interpolated
 * fraction, type mask and the fraction setter pass straight through to the wrapped animation.
 * Static helpers convert the upper and lower bounds to compat insets, and they install a compat
 * callback on a view by wrapping it in a platform callback.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends AnimationCompatBase {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationCompat(WindowInsetsAnimation windowInsetsAnimation) {
        // The base receives zero, null and 0L, because each query overridden here reads the
        // wrapped animation instead.
        super(0, null, 0L);
        this.animation = windowInsetsAnimation;
    }

    public static CompatInsets upperInsets(WindowInsetsAnimation.Bounds bounds) {
        return CompatInsets.fromPlatform(bounds.getUpperBound());
    }

    public static CompatInsets lowerInsets(WindowInsetsAnimation.Bounds bounds) {
        return CompatInsets.fromPlatform(bounds.getLowerBound());
    }

    public static void setCallback(View view, AnimationCallback callback) {
        view.setWindowInsetsAnimationCallback(new PlatformAnimationCallback(callback));
    }

    @Override
    public final long durationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float interpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int typeMask() {
        return this.animation.getTypeMask();
    }

    @Override
    public final void setFraction(float fraction) {
        this.animation.setFraction(fraction);
    }
}
