/*
 * Tracks a value shared with registered listeners, holding the application context and one lock
 * that guards both the listener set and the cached value. Subclasses supply fetchValue and hooks
 * for listener changes, and onNoListeners runs when a removal empties the set. setValue ignores a
 * value equal to the cached one; otherwise it stores the value and hands a snapshot of the
 * listeners to the main executor.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class TrackerContext {
    public final Context appContext;
    public final AndroidKeystore dispatcher;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object cachedValue;

    public TrackerContext(Context context, AndroidKeystore androidKeystore) {
        this.dispatcher = androidKeystore;
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract Object fetchValue();

    public abstract void onListenerAdded();

    public abstract void onNoListeners();

    public final void removeListener(ConstraintController constraintController) {
        Checks.checkNotNullParameter(constraintController, "listener");
        synchronized (this.lock) {
            // Runs the hook only when this call removed a listener and left the set empty, so
            // removing an absent listener never triggers it.
            if (this.listeners.remove(constraintController) && this.listeners.isEmpty()) {
                onNoListeners();
            }
        }
    }

    public final void setValue(Object obj) {
        synchronized (this.lock) {
            Object obj2 = this.cachedValue;
            // A null cached value always counts as a change.
            if (obj2 == null || !obj2.equals(obj)) {
                this.cachedValue = obj;
                // The snapshot is taken under the lock, so later registrations do not change who
                // receives this value.
                List value = ListUtils.toList(this.listeners);
                ((ExecutorAdapter) this.dispatcher.mainExecutor).execute(new TaskRunnable(9, value, this));
                return;
            }
        }
    }
}
