/*
 * Creates a SurfaceControl.Transaction and WindowInsets builders, either empty or seeded from
 * existing insets. Both types require API level 29 or higher.
 */
package unnamed;

import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class SurfaceAndInsetsFactory {
    public static SurfaceControl.Transaction newSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
        // The builder starts from the given insets' values, so only the parts that are then set
        // change.
        return new WindowInsets.Builder(insets);
    }
}
