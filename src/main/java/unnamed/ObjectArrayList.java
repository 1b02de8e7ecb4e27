/*
 * Growable list of Objects backed by an array whose first size slots hold the elements and whose
 * length is the capacity. Every mutator calls ensureMutable first, checks bounds with checkIndex
 * wherever an existing index is needed, and increments the inherited modCount. EMPTY is one shared
 * zero-length instance built with false as the base flag.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableListBase implements RandomAccess {
    public static final ObjectArrayList EMPTY;
    public Object[] array;
    public int size;

    static {
        EMPTY = new ObjectArrayList(new Object[0], 0, false);
    }

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int i) {
        // The copy must be able to hold every current element, so a capacity below size throws;
        // the new list is built with true as the base flag.
        if (i >= this.size) {
            Object[] copyOf = Arrays.copyOf(this.array, i);
            return new ObjectArrayList(copyOf, this.size, true);
        }
        throw new IllegalArgumentException();
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            // Bounds are checked against size rather than the array length, so spare capacity
            // slots can never be read through get or set.
            throw new IndexOutOfBoundsException(StackTraceFormatter.indexMessage(i, "Index:", ", Size:") + this.size);
        }
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.array;
        if (i == objArr.length) {
            // Grows by half plus one: a full array of 10 becomes 16, and a zero-length array
            // becomes 1, so even an empty capacity can grow.
            this.array = Arrays.copyOf(objArr, i + (i / 2) + 1);
        }
        Object[] objArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object removed = objArr[i];
        int i2 = this.size;
        if (i < i2 - 1) {
            // Shifts the tail left by one slot to close the gap; removing the last element needs
            // no copy.
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object previous = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // Unlike checkIndex, this accepts an index equal to size, which appends at the end.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                Object[] objArr = this.array;
                if (i2 < objArr.length) {
                    System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
                } else {
                    // When the array is full it is resized to (size*3)/2+1, so 10 becomes 16, and
                    // the elements are copied around the gap in two steps rather than shifted in
                    // place.
                    Object[] objArr2 = new Object[((i2 * 3) / 2) + 1];
                    System.arraycopy(objArr, 0, objArr2, 0, i);
                    System.arraycopy(this.array, i, objArr2, i + 1, this.size - i);
                    this.array = objArr2;
                }
                this.array[i] = obj;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(StackTraceFormatter.indexMessage(i, "Index:", ", Size:") + this.size);
    }
}
