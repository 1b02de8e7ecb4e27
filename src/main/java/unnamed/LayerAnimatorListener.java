/*
 * Animator listener with two modes, each set by its own constructor. In mode 0 it wraps a View: on
 * start it may give the view a hardware layer, and on end it calls Pz0.a.F with 1.0f and drops the
 * layer it added. In mode 1 it drives a ScrollbarController, where a cancel marks the next end
 * call to be skipped. When an end is not skipped, it sets the controller's state from the final
 * animated value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public final class LayerAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object view;
    /**
     * In mode 0 this is true only when this listener added the hardware layer, so end removes only
     * a layer it set; in mode 1 it instead records that the animation was canceled.
     */
    public boolean hasLayer;

    public LayerAnimatorListener(View view) {
        mode = 0;
        this.hasLayer = false;
        this.view = view;
    }

    public LayerAnimatorListener(ScrollbarController controller) {
        mode = 1;
        this.hasLayer = false;
        this.view = controller;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Android animators call onAnimationEnd after a cancel, so this flag lets that end call
        // skip the state change.
        switch (this.mode) {
            case 1:
                this.hasLayer = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                View view = (View) this.view;
                Pz0.a.F(view, 1.0f);
                if (this.hasLayer) {
                    // Layer type 0 is View.LAYER_TYPE_NONE, restored here only if onAnimationStart
                    // switched the view to hardware.
                    view.setLayerType(0, null);
                    return;
                }
                return;
            default:
                ScrollbarController controller = (ScrollbarController) this.view;
                // After a cancel the flag is just cleared. Otherwise, an end at animated value 0
                // sets animationState and the controller state to 0, and any other value sets
                // animationState 2 and redraws the host view.
                if (this.hasLayer) {
                    this.hasLayer = false;
                } else if (((Float) controller.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                    controller.animationState = 0;
                    controller.setState(0);
                } else {
                    controller.animationState = 2;
                    controller.hostView.invalidate();
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                View view = (View) this.view;
                WeakHashMap weakHashMap = ViewRegistry.viewMap;
                // Type 2 is View.LAYER_TYPE_HARDWARE; views without overlapping rendering, or with
                // a layer type already set, are left unchanged.
                if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
                    this.hasLayer = true;
                    view.setLayerType(2, null);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
