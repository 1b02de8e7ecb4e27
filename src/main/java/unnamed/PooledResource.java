/*
 * Wraps another Resource so that recycling can be held back while the wrapper is locked, and
 * forwards get, getSize and getResourceClass to the wrapped resource. recycle always marks the
 * wrapper recycled, but only an unlocked wrapper recycles the inner resource, drops it and returns
 * itself to the shared POOL. unlock clears the lock and then completes any recycle requested while
 * the wrapper was locked.
 */
package unnamed;

public final class PooledResource implements Resource, Poolable {
    public static final AppSetIdClient POOL = ByteConverter.createPool(20, new PoolFactory());
    public Resource resource;
    public final StateVerifier stateVerifier = new StateVerifier();
    public boolean isLocked;
    public boolean isRecycled;

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.reset();
        this.isRecycled = true;
        if (!this.isLocked) {
            this.resource.recycle();
            // After this point the forwarding getters throw NullPointerException until resource is
            // set again.
            this.resource = null;
            POOL.release(this);
        }
    }

    @Override
    public final Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    public final synchronized void unlock() {
        this.stateVerifier.reset();
        if (!this.isLocked) {
            // Unlocking a wrapper that is not locked is treated as a misuse and throws.
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;
        if (this.isRecycled) {
            this.recycle();
        }
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }


}
