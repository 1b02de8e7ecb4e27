/*
 * A single-holder flag: set claims it and returns false while it is held, and clear releases it.
 */
package unnamed;

public final class ExclusiveLock {
    public boolean locked;

    public final synchronized void clear() {
        this.locked = false;
    }

    public final synchronized boolean set() {
        if (this.locked) {
            return false;
        }
        this.locked = true;
        notifyAll();
        return true;
    }
}
