/*
 * PopupWindow subclass adding nothing; its constructor passes context, attributes and both style
 * arguments straight through.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class ConfigurablePopupWindow extends PopupWindow {
    public ConfigurablePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
