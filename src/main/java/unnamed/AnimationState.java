/*
 * Holds an animation's id, duration, optional interpolator and mutable raw progress, which callers
 * set directly. getInterpolatedProgress maps the stored progress through the interpolator when one
 * is present.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationState {
  public final int id;
  public final long duration;
  public final Interpolator interpolator;
  public float progress;

  public AnimationState(int id, Interpolator interpolator, long duration) {
    this.id = id;
    this.interpolator = interpolator;
    this.duration = duration;
  }

  public long getDuration() {
    return this.duration;
  }

  public float getInterpolatedProgress() {
    TimeInterpolator interpolator = this.interpolator;
    // With no interpolator the raw progress is returned as is, so a null interpolator gives linear
    // timing.
    return interpolator != null ? interpolator.getInterpolation(this.progress) : this.progress;
  }

  public int getId() {
    return this.id;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }
}
