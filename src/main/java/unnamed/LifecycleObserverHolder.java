/*
 * Pairs a Lifecycle with an observer and registers that observer on the lifecycle as soon as the
 * holder is built.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverHolder {
  public final Lifecycle lifecycle;
  public LifecycleEventObserver observer;

  public LifecycleObserverHolder(Lifecycle lifecycle, LifecycleEventObserver observer) {
    this.lifecycle = lifecycle;
    this.observer = observer;
    lifecycle.addObserver(observer);
  }
}
