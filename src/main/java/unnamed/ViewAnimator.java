/*
 * Base for animators of one view that reads motion timing from the view's theme once, at
 * construction, and keeps it alongside the view.
 */
package unnamed;
import com.google.android.material.motion.MotionUtils;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

public abstract class ViewAnimator {
    public final View view;
    public AnimationState animation;
    public final int longDuration;
    public final TimeInterpolator interpolator;
    public final int mediumDuration;
    public final int shortDuration;

    public ViewAnimator(View animatedView) {
        this.view = animatedView;
        Context context = animatedView.getContext();
        // The theme value is used when present; otherwise the fallback is a cubic curve with
        // control points (0,0) and (0,1), which starts fast and eases into the end.
        this.interpolator = MotionUtils.resolveThemeInterpolator(context, 2130969485, new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f));
        // Durations are in milliseconds; without theme values the long, medium and short durations
        // come out as 300, 150 and 100.
        this.longDuration = MotionUtils.resolveThemeDuration(context, 2130969468, 300);
        this.mediumDuration = MotionUtils.resolveThemeDuration(context, 2130969473, 150);
        this.shortDuration = MotionUtils.resolveThemeDuration(context, 2130969472, 100);
    }
}
