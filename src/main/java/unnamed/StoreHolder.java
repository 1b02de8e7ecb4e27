/*
 * Picks a StringResolver by kind at construction: 1 yields a MemoryStore, and any other value
 * yields a RetryPolicy built with 21.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class StoreHolder {
    public final int kind;
    public final StringResolver store;

    public StoreHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.store = new MemoryStore();
                new ConcurrentHashMap();
                new ThreadLocal();
                new ThreadHandler();
                break;
            // Every kind except 1, including 0 and negatives, lands here.
            default:
                this.store = new RetryPolicy(21);
                new ConcurrentHashMap();
                break;
        }
    }
}
