/*
 * Maps Lifecycle.Event ordinals to switch labels: ON_STOP to 1, ON_START to 2, and every other
 * event to 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // NoSuchFieldError is ignored, so a constant missing from the enum at runtime leaves
            // its slot at 0.
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
