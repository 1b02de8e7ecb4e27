/*
 * Wraps platform WindowInsets in an implementation chosen by SDK level, so insets are read and
 * adjusted the same way across Android versions. The WindowInsets constructor picks the impl, and
 * toWindowInsetsWrapper also feeds root-view data from an attached view into it. inset builds a
 * shifted copy through a builder that is also chosen by SDK level. toWindowInsets unwraps back to
 * the platform object when the impl holds one, and equality and hashing delegate to the impl.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsWrapper {
    /**
     * Picked once at class load to match the running SDK level: 34 and up, 30 to 33, or older.
     */
    public static WindowInsetsWrapper CONSUMED;
    public final WindowInsetsImpl impl;

    static {
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            CONSUMED = InsetsImplApi34.CONSUMED;
        } else if (i >= 30) {
            CONSUMED = InsetsImplApi30.CONSUMED;
        } else {
            CONSUMED = WindowInsetsImpl.CONSUMED;
        }
    }

    public WindowInsetsWrapper() {
        // The no-argument form uses the base impl, which holds no platform insets.
        this.impl = new WindowInsetsImpl(this);
    }

    /**
     * Subtracts each amount from the matching edge and clamps at zero, e.g. left 10 inset by 4
     * gives 6, and inset by 15 gives 0.
     */
    public static EdgeInsets insetInsets(EdgeInsets edgeInsets, int i, int i2, int i3, int i4) {
        int iMax = Math.max(0, edgeInsets.left - i);
        int iMax2 = Math.max(0, edgeInsets.top - i2);
        int iMax3 = Math.max(0, edgeInsets.right - i3);
        int iMax4 = Math.max(0, edgeInsets.bottom - i4);
        return (iMax == i && iMax2 == i2 && iMax3 == i3 && iMax4 == i4) ? edgeInsets : EdgeInsets.of(iMax, iMax2, iMax3, iMax4);
    }

    public static WindowInsetsWrapper toWindowInsetsWrapper(View v, WindowInsets insets) {
        // requireNonNull throws NullPointerException on null insets before any impl is built.
        WindowInsetsWrapper windowInsetsWrapper = new WindowInsetsWrapper(Objects.requireNonNull(insets));
        // Root data is filled only for a view attached to a window; otherwise the wrapper holds
        // just the given insets.
        if (v != null && v.isAttachedToWindow()) {
            WeakHashMap tagMap = ViewHelper.tagMap;
            WindowInsetsWrapper rootInsets = RootInsets.get(v);
            WindowInsetsImpl impl = windowInsetsWrapper.impl;
            impl.setRootInsets(rootInsets);
            View rootView = v.getRootView();
            impl.attachRootView(rootView);
            impl.measureRootView(rootView);
            impl.refresh();
            impl.setSystemUiVisibility(v.getWindowSystemUiVisibility());
        }
        return windowInsetsWrapper;
    }

    public final int getBottom() {
        return this.impl.getInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getInsets().left;
    }

    public final int getRight() {
        return this.impl.getInsets().right;
    }

    public final int getTop() {
        return this.impl.getInsets().top;
    }

    @Override
    public final int hashCode() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        if (windowInsetsImpl == null) {
            return 0;
        }
        return windowInsetsImpl.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsWrapper)) {
            return false;
        }
        return Objects.equals(this.impl, ((WindowInsetsWrapper) o).impl);
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        // Impls that are not InsetsImplWithWindow have no platform insets to return and yield
        // null.
        if (windowInsetsImpl instanceof InsetsImplWithWindow) {
            return ((InsetsImplWithWindow) windowInsetsImpl).insets;
        }
        return null;
    }

    public final WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        InsetsBuilderImpl builder;
        // The builder class follows the SDK level: 36, 35, 34, 31 to 33, 30, 29, or the base
        // builder below 29.
        int i = Build.VERSION.SDK_INT;
        if (i >= 36) {
            builder = new InsetsBuilderApi36(this);
        } else if (i >= 35) {
            builder = new InsetsBuilderApi35(this);
        } else if (i >= 34) {
            builder = new InsetsBuilderApi34(this);
        } else if (i >= 31) {
            builder = new InsetsBuilderApi31(this);
        } else if (i >= 30) {
            builder = new InsetsBuilderApi30(this);
        } else if (i >= 29) {
            builder = new InsetsBuilderApi29(this);
        } else {
            builder = new InsetsBuilderBase(this);
        }
        // The four values reach the builder as a single EdgeInsets, and build returns a new
        // wrapper.
        builder.setInsets(EdgeInsets.of(left, top, right, bottom));
        return builder.build();
    }

    public WindowInsetsWrapper(WindowInsets windowInsets) {
        // Impl choice by SDK level: 35 and up, 34, 31 to 33, 30, 29, 28, and InsetsImplWithWindow
        // below 28.
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            this.impl = new InsetsImplApi35(this, windowInsets);
            return;
        }
        if (i >= 34) {
            this.impl = new InsetsImplApi34(this, windowInsets);
            return;
        }
        if (i >= 31) {
            this.impl = new InsetsImplApi31(this, windowInsets);
            return;
        }
        if (i >= 30) {
            this.impl = new InsetsImplApi30(this, windowInsets);
        } else if (i >= 29) {
            this.impl = new InsetsImplApi29(this, windowInsets);
        } else if (i >= 28) {
            this.impl = new InsetsImplApi28(this, windowInsets);
        } else {
            this.impl = new InsetsImplWithWindow(this, windowInsets);
        }
    }
}
