/*
 * Wraps one removed ListItem; toString renders it as Removed[...] around the item's own text.
 */
package unnamed;

public final class RemovedItem {
    public final ListItem item;

    public RemovedItem(ListItem item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
