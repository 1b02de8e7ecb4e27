package unnamed;

/**
 * Wraps every release and retrieve of the base pool in one private lock so the pool can be shared
 * across threads.
 */
public final class SynchronizedPool extends SimplePoolBase {
    public final Object lock;

    public SynchronizedPool(int i) {
        super(i);
        // A dedicated lock object keeps outside code that synchronizes on this pool from blocking
        // pool access.
        this.lock = new Object();
    }

    @Override
    public final boolean release(Object obj) {
        boolean released;
        Checks.checkNotNullParameter(obj, "instance");
        synchronized (this.lock) {
            released = super.release(obj);
        }
        return released;
    }

    @Override
    public final Object retrieve() {
        Object retrieved;
        synchronized (this.lock) {
            retrieved = super.retrieve();
        }
        return retrieved;
    }
}
