/*
 * Random-access base for int lists over a public array, leaving element reads and capacity growth
 * to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractIntList extends AbstractIntBase implements RandomAccess {
    public int[] elements;

    public abstract int valueAt(int index);

    public abstract void ensureCapacity(int minCapacity);
}
