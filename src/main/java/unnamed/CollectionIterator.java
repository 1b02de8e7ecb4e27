/*
 * Iterates by index over an IndexedSet's backing array or over an InstanceMap's keys or values,
 * and can remove the element it last returned. kind picks the source: 0 reads map keys, 1 reads
 * map values, and any other value reads the set's array. size is copied from the source when the
 * iterator is built and is kept in step only by this iterator's remove. Removing from the source
 * directly during iteration therefore leaves size stale.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator, RemovableIterator {
    public int index;
    public int kind;
    /**
     * Set by next and cleared by remove, so each returned element can be removed at most once.
     */
    public boolean canRemove;
    public int size;
    public Object source;

    /**
     * Sets only size; kind stays 0 (map keys) and source stays null, so the caller must set both
     * public fields before calling next.
     */
    public CollectionIterator(int i) {
        this.size = i;
    }

    public CollectionIterator(IndexedSet set) {
        this(set.size);
        kind = 2;
        source = set;
    }

    public CollectionIterator(InstanceMap instanceMap, int kind) {
        this(instanceMap.size);
        this.kind = kind;
        source = instanceMap;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        Object value;
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        switch (kind) {
            case 0:
                value = ((InstanceMap) source).keyAt(i);
                break;
            case 1:
                value = ((InstanceMap) source).valueAt(i);
                break;
            default:
                value = ((IndexedSet) source).array[i];
                break;
        }
        this.index++;
        this.canRemove = true;
        return value;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Steps index back to the element just returned so iteration resumes at that slot;
            // e.g. after next returned index 2, index goes from 3 to 2 and removeAt(2) is called.
            int i = this.index - 1;
            this.index = i;
            switch (kind) {
                case 0:
                    ((InstanceMap) source).removeAt(i);
                    break;
                case 1:
                    ((InstanceMap) source).removeAt(i);
                    break;
                default:
                    ((IndexedSet) source).removeAt(i);
                    break;
            }
            // Shrinks with the source so hasNext stops one element earlier.
            this.size--;
            this.canRemove = false;
            return;
        }
        throw new IllegalStateException("Call next() before removing an element.");
    }
}
