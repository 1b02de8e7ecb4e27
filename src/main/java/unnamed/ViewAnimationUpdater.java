/*
 * Animator update listener that, on each frame, passes the view and animator to one of two
 * handlers picked by kind: 0 goes to AnimationsExtKt.b, any other value goes to
 * ValueAnimationProperty.Height.a.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.yandex.pay.core.design.animations.AnimationsExtKt;
import com.yandex.pay.core.design.animations.ValueAnimationProperty;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public ViewAnimationUpdater(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                AnimationsExtKt.b(this.view, animation);
                break;
            default:
                ValueAnimationProperty.Height.a(this.view, animation);
                break;
        }
    }
}
