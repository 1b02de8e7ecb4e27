/*
 * Wraps platform window insets and adds display-cutout support on top of the base insets
 * behaviour. The cutout is read from, or consumed on, the wrapped platform insets. Equality
 * compares the insets, the cached cutout and the window, while hashing uses the insets alone.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * Window insets implementation that also exposes and consumes the display cutout.
 */
public class WindowInsetsWithCutout extends InsetsImplBase {

    public WindowInsetsWithCutout(WindowInsetsCompat windowInsetsCompat,
            WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // The platform returns new insets with the cutout consumed; they are wrapped without an
        // associated view.
        return WindowInsetsCompat.toWindowInsetsCompat(null, insets.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsWithCutout)) {
            return false;
        }
        WindowInsetsWithCutout that = (WindowInsetsWithCutout) o;
        // Two instances are equal only when their platform insets, cutout and window all match.
        return Objects.equals(insets, that.insets)
                && Objects.equals(displayCutoutCompat, that.displayCutoutCompat)
                && equalsWindow(window, that.window);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutoutCompat() {
        DisplayCutout displayCutout = insets.getDisplayCutout();
        if (displayCutout == null) {
            // Returns null when the display has no cutout, instead of an empty wrapper.
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public int hashCode() {
        // Hashing only the insets stays consistent with equals, since equal objects always have
        // equal insets.
        return insets.hashCode();
    }

}
