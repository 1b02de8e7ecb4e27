/*
 * Pairs an indexed entry, created with a fixed second value of 0, with a result callback.
 */
package unnamed;

public final class IndexedHolder extends IndexedEntry {
    public final ResultCallback callback;

    public IndexedHolder(int i, ResultCallback callback) {
        super(i, 0);
        this.callback = callback;
    }
}
