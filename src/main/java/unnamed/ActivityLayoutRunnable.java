/*
 * Captures a layout rectangle, flags and an extras bundle so that the host's callback can receive
 * them later, on whichever thread runs this task.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityLayoutRunnable implements Runnable {
    public final LayoutHost host;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int flags;
    public final Bundle extras;

    public ActivityLayoutRunnable(LayoutHost layoutHost, int i, int i2, int i3, int i4, int i5, Bundle bundle) {
        this.host = layoutHost;
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.flags = i5;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        // Passes the stored values unchanged, in the same order the constructor received them.
        this.host.callback.onActivityLayout(this.left, this.top, this.right, this.bottom, this.flags, this.extras);
    }
}
