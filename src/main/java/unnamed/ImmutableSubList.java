/*
 * Read-only window of length elements over another immutable list, starting at offset. Indexes are
 * checked against the window and then shifted by offset into the parent. It shares the parent's
 * backing array and reports itself as a partial view.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList delegate;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList immutableList, int i, int i2) {
        delegate = immutableList;
        offset = i;
        length = i2;
    }

    @Override
    public final Object get(int i) {
        TaskQueue.checkElementIndex(i, length);
        // With offset 3, get(2) reads the parent's element 5; get(4) with length 4 fails the check
        // first.
        return delegate.get(i + offset);
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        TaskQueue.checkRangeIndexes(i, i2, this.length);
        ImmutableList immutableList = this.delegate;
        int offset = this.offset;
        // Bounds are translated so the new list is cut from the parent directly; subList(1,3) with
        // offset 3 asks the parent for 4 to 6.
        return immutableList.subList(i + offset, i2 + offset);
    }


    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int internalArrayStart() {
        return this.delegate.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // Exclusive end of the window in the shared array: the parent's start plus offset plus
        // length.
        return this.delegate.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }
}
