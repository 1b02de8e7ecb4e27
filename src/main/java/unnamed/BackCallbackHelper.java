/*
 * Keeps at most one back-gesture callback registered with a view's OnBackInvokedDispatcher.
 * register creates and registers a callback only when none is held, so repeated calls do nothing
 * until unregister clears the field. Both methods do nothing when the view has no dispatcher.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackAction backAction) {
        OnBackInvokedCallback callbackImpl = new BackCallbackImpl((BackAction) Objects.requireNonNull(backAction), 2);
        return callbackImpl;
    }

    public void register(BackAction backAction, View view, boolean priority) {
        if (this.callback == null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // The priority flag chooses the dispatcher's overlay priority of 1000000 over the
                // default of 0.
                int i = priority ? 1000000 : 0;
                this.callback = this.createCallback(backAction);
                dispatcher.registerOnBackInvokedCallback(i, this.callback);

            }
        }
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.callback = null;
        }
    }
}
