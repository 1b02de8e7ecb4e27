/*
 * Each wrapper caches its own delegate, but while the root's delegate is empty it re-reads the map
 * so it sees a collection stored there meanwhile. Every mutation adjusts a size counter in the
 * shared state by the change in element count, stores the collection on the empty-to-non-empty
 * transition and drops the key on the reverse one. Sublists hold the top wrapper as parent and
 * refer every map action to it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List view over a collection stored under a key in a shared map; sublists delegate storage
 * bookkeeping to their root wrapper.
 */
public class NestedListWrapper extends AbstractCollection implements List {
  public final Object key;

  public Collection delegate;

  /**
   * The parent's delegate at the moment this sublist was made; refreshDelegate compares against it
   * to detect a replaced backing collection.
   */
  public final Collection originalDelegate;

  public final NestedListWrapper parent;

  public final SharedListState rootState;

  /**
   * Always the same object as rootState, as the constructor assigns both from one argument, so
   * size updates through either field reach one counter.
   */
  public final SharedListState sharedState;

  public NestedListWrapper(
      SharedListState sharedListState,
      Object key,
      List delegate,
      NestedListWrapper parent) {
    this.rootState = sharedListState;
    this.sharedState = sharedListState;
    this.key = key;
    this.delegate = delegate;
    this.parent = parent;
    this.originalDelegate = (parent == null) ? null : parent.delegate;
  }

  @Override
  public final boolean add(Object obj) {
    // Refreshing first makes the element go into any collection already stored for the key instead
    // of a stale empty one.
    refreshDelegate();
    boolean isEmpty = delegate.isEmpty();
    boolean added = delegate.add(obj);
    if (added) {
      sharedState.size++;
      // Only the first element stores the collection: adding "x" to an empty list puts it in the
      // map, a later add does not.
      if (isEmpty) {
        storeDelegate();
      }
    }
    return added;
  }

  @Override
  public final boolean addAll(Collection c) {
    if (c.isEmpty()) {
      return false;
    }
    // size() also refreshes the delegate, so no explicit refreshDelegate call is needed here.
    int oldSize = size();
    boolean changed = delegate.addAll(c);
    if (changed) {
      int newSize = delegate.size();
      // Uses the actual size change rather than c.size(): going from 2 to 5 elements adds 3 to the
      // counter.
      sharedState.size += newSize - oldSize;
      if (oldSize == 0) {
        storeDelegate();
      }
    }
    return changed;
  }

  /** Puts the root delegate back into the shared map once it stops being empty. */
  public final void storeDelegate() {
    if (parent != null) {
      parent.storeDelegate();
    } else {
      sharedState.delegates.put(key, delegate);
    }
  }

  @Override
  public final void clear() {
    int oldSize = size();
    if (oldSize == 0) {
      return;
    }
    delegate.clear();
    // For a sublist this removes only its range from the root, so the key stays mapped while the
    // root still holds elements.
    sharedState.size -= oldSize;
    removeEmptyDelegate();
  }

  @Override
  public final boolean contains(Object obj) {
    refreshDelegate();
    return delegate.contains(obj);
  }

  @Override
  public final boolean containsAll(Collection c) {
    refreshDelegate();
    return delegate.containsAll(c);
  }

  /**
   * Picks up a collection stored for the key meanwhile; a sublist fails fast when its parent's
   * delegate was replaced.
   */
  public final void refreshDelegate() {
    if (parent != null) {
      parent.refreshDelegate();
      // An empty root that picks up a stored collection gets a new delegate, so any sublist made
      // before then throws ConcurrentModificationException on its next use.
      if (parent.delegate != originalDelegate) {
        throw new ConcurrentModificationException();
      }
    } else if (delegate.isEmpty()) {
      Collection collection = (Collection) sharedState.delegates.get(key);
      if (collection != null) {
        delegate = collection;
      }
    }
  }

  /** Drops the key from the shared map when the root delegate became empty. */
  public final void removeEmptyDelegate() {
    if (parent != null) {
      parent.removeEmptyDelegate();
    } else if (delegate.isEmpty()) {
      sharedState.delegates.remove(key);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    refreshDelegate();
    return delegate.equals(obj);
  }

  @Override
  public final Object get(int index) {
    refreshDelegate();
    return ((List) delegate).get(index);
  }

  @Override
  public final int hashCode() {
    refreshDelegate();
    return delegate.hashCode();
  }

  @Override
  public final int indexOf(Object obj) {
    refreshDelegate();
    return ((List) delegate).indexOf(obj);
  }

  @Override
  public final Iterator iterator() {
    refreshDelegate();
    return new WrappedIterator(this);
  }

  @Override
  public final int lastIndexOf(Object obj) {
    refreshDelegate();
    return ((List) delegate).lastIndexOf(obj);
  }

  @Override
  public final ListIterator listIterator() {
    refreshDelegate();
    return new WrappedListIterator(this);
  }

  @Override
  public final boolean remove(Object obj) {
    refreshDelegate();
    boolean removed = delegate.remove(obj);
    if (removed) {
      sharedState.size--;
      removeEmptyDelegate();
    }
    return removed;
  }

  @Override
  public final boolean removeAll(Collection c) {
    if (c.isEmpty()) {
      return false;
    }
    int oldSize = size();
    boolean changed = delegate.removeAll(c);
    if (changed) {
      int newSize = delegate.size();
      sharedState.size += newSize - oldSize;
      removeEmptyDelegate();
    }
    return changed;
  }

  @Override
  public final boolean retainAll(Collection c) {
    // Forces a NullPointerException for a null collection before any element is touched.
    c.getClass();
    int oldSize = size();
    boolean changed = delegate.retainAll(c);
    if (changed) {
      int newSize = delegate.size();
      // Shrinkage is added as a negative difference: retaining 5 elements down to 2 subtracts 3.
      sharedState.size += newSize - oldSize;
      removeEmptyDelegate();
    }
    return changed;
  }

  @Override
  public final Object set(int index, Object obj) {
    refreshDelegate();
    return ((List) delegate).set(index, obj);
  }

  @Override
  public final int size() {
    refreshDelegate();
    return delegate.size();
  }

  @Override
  public final List subList(int start, int end) {
    refreshDelegate();
    List subList = ((List) delegate).subList(start, end);
    NestedListWrapper root;
    // A sublist made through subList of a sublist still gets the top wrapper as parent, keeping
    // the parent chain one level deep.
    if (parent == null) {
      root = this;
    } else {
      root = parent;
    }
    // The RandomAccess variant is returned when the backing sublist supports fast indexed access.
    if (!(subList instanceof RandomAccess)) {
      return new NestedListWrapper(rootState, key, subList, root);
    }
    return new WrappedRandomAccessList(rootState, key, subList, root);
  }

  @Override
  public final String toString() {
    refreshDelegate();
    return delegate.toString();
  }

  @Override
  public final ListIterator listIterator(int index) {
    refreshDelegate();
    return new WrappedListIterator(this, index);
  }

  @Override
  public final Object remove(int index) {
    refreshDelegate();
    // List.remove(int) either removes exactly one element or throws, so unlike remove(Object) the
    // counter always drops by one here.
    Object removed = ((List) delegate).remove(index);
    rootState.size--;
    removeEmptyDelegate();
    return removed;
  }

  @Override
  public final void add(int index, Object obj) {
    refreshDelegate();
    boolean isEmpty = delegate.isEmpty();
    ((List) delegate).add(index, obj);
    rootState.size++;
    if (isEmpty) {
      storeDelegate();
    }
  }

  @Override
  public final boolean addAll(int index, Collection c) {
    if (c.isEmpty()) {
      return false;
    }
    int oldSize = size();
    boolean changed = ((List) delegate).addAll(index, c);
    if (changed) {
      int newSize = delegate.size();
      rootState.size += newSize - oldSize;
      if (oldSize == 0) {
        storeDelegate();
      }
    }
    return changed;
  }
}
