/*
 * Marks a BaseList subtype as RandomAccess, so generic algorithms may index it directly.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IndexedList extends BaseList implements RandomAccess {

}
