/*
 * Holds an array of deferred handles with a volatile count of how many are still not complete. The
 * count starts at the array length, and the static field updater lets that count be changed
 * atomically without locking.
 */
package unnamed;
import kotlinx.coroutines.Deferred;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionCounter {
    public final Deferred[] handles;
    // Field name is looked up by the updater below.
    private volatile int notCompletedCount$volatile;
    public static final AtomicIntegerFieldUpdater notCompletedUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class, "notCompletedCount$volatile");

    public CompletionCounter(Deferred[] handles) {
        this.handles = handles;
        // An empty array starts the count at zero.
        this.notCompletedCount$volatile = handles.length;
    }
}
