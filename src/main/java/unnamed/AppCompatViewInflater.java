/*
 * Creates views for layout tags. The create methods build known tinted or compat widgets directly,
 * and createViewFromTag loads any other View subclass by reflection. Constructors found by
 * reflection are cached in a static map shared by every instance, so each tag name is resolved at
 * most once per process unless the lookup fails.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import io.flutter.plugins.sharedpreferences.R;

import java.lang.reflect.Constructor;

public class AppCompatViewInflater {
    public static final String[] sClassPrefixList = {"android.widget.", "android.view.", "android.webkit."};
    public static final int[] sOnClickAttrs = {android.R.attr.onClick};
    public static final int[] sAccessibilityHeadingAttrs = {android.R.attr.accessibilityHeading};
    public static final int[] sAccessibilityPaneTitleAttrs = {android.R.attr.accessibilityPaneTitle};
    public static final int[] sScreenReaderFocusableAttrs = {android.R.attr.screenReaderFocusable};
    /**
     * Keyed by the bare name only, so once a name resolves with one prefix, later calls with a
     * different prefix reuse that constructor.
     */
    public static final SimpleArrayMap sConstructorMap = new SimpleArrayMap(0);
    public static final Class<?>[] sConstructorSignature = {Context.class, AttributeSet.class};
    /**
     * Passed as-is to every reflective constructor. Its two slots match sConstructorSignature, and
     * this class never fills them, so callers set them before createViewFromTag.
     */
    public final Object[] mConstructorArgs = new Object[2];

    public AppCompatViewInflater() {
    }

    public TintedTextView createTextView(Context context, AttributeSet attrs) {
        return new TintedTextView(context, attrs);
    }

    public TintedButton createButton(Context context, AttributeSet attrs) {
        // Button and check box pass a default style attribute; text view and edit text use their
        // two-argument constructors.
        return new TintedButton(context, attrs, R.attr.buttonStyle);
    }

    public TintedCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new TintedCheckBox(context, attrs, R.attr.checkboxStyle);
    }

    public TintedEditText createEditText(Context context, AttributeSet attrs) {
        return new TintedEditText(context, attrs);
    }

    public AppCompatTextView createAppCompatTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public final View createViewFromTag(Context context, String name, String prefix) {
        Constructor constructor = (Constructor) sConstructorMap.get(name);
        try {
            if (constructor == null) {
                String className;
                if (prefix != null) {
                    className = prefix.concat(name);
                } else {
                    className = name;
                }
                // initialize is false, so loading runs no static initializers. asSubclass throws
                // for a class that is not a View, and the catch turns that into null.
                Class viewClass = Class.forName(className, false, context.getClassLoader()).asSubclass(View.class);
                constructor = viewClass.getConstructor(sConstructorSignature);
                sConstructorMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(mConstructorArgs);
        } catch (Exception e) {
            // Any failure to load or instantiate the view class yields no view
            return null;
        }
    }
}
