/*
 * Read-only List view over a BackingStringList, made without a copy: size and getRaw read its
 * elements directly, get goes through its own get, and iterators wrap its iterators. Mutators
 * inherited from AbstractList throw UnsupportedOperationException, and so does rejectChange.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListView extends AbstractList implements RawStringList, RandomAccess {
    public final BackingStringList backing;

    public StringListView(BackingStringList backing) {
        this.backing = backing;
    }

    @Override // unnamed.RawStringList
    public final RawStringList asReadOnlyView() {
        return this;
    }

    @Override // unnamed.RawStringList
    public final Object getRaw(int i) {
        return this.backing.elements.get(i);
    }

    @Override // unnamed.RawStringList
    public final void rejectChange(RawListEntry entry) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractList
    public final Object get(int i) {
        return (String) this.backing.get(i);
    }

    @Override // java.util.AbstractList
    public final Iterator iterator() {
        DelegatingIterator iterator = new DelegatingIterator(0);
        iterator.delegate = this.backing.iterator();
        return iterator;
    }

    @Override // unnamed.RawStringList
    public final List asUnmodifiableList() {
        return Collections.unmodifiableList(this.backing.elements);
    }

    @Override // java.util.AbstractList
    public final ListIterator listIterator(int i) {
        DelegatingListIterator iterator = new DelegatingListIterator();
        iterator.delegate = this.backing.listIterator(i);
        return iterator;
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.backing.elements.size();
    }
}
