/*
 * Picks ViewUtilsApi29 on API level 29 and above, or ViewUtilsBase below that, once when the class
 * loads; setLeftTopRightBottom delegates to that choice, and because impl is a public non-final
 * field, reassigning it redirects later calls.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static ViewUtilsBase impl;
    public static final NamedProperty TRANSLATION_ALPHA;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsBase();
        }
        TRANSLATION_ALPHA = new NamedProperty(Float.class, "translationAlpha", 5);
        new NamedProperty(Rect.class, "clipBounds", 6);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
