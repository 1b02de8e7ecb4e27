/*
 * Weak reference to an ActiveEntry, enqueued on the given queue once the entry is collected, that
 * keeps the non-null key, the entry's cacheable flag and a holder slot starting null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class CleanupReference extends WeakReference<ActiveEntry> {
    public final CacheKey resource;
    public HeldResource holder;
    public final boolean shared;

    public CleanupReference(CacheKey key, ActiveEntry entry, ReferenceQueue referenceQueue) {
        super(entry, referenceQueue);
        ArgumentChecks.requireNonNull(key, "Argument must not be null");
        this.resource = key;
        this.shared = entry.cacheable;
        this.holder = null;
    }
}
