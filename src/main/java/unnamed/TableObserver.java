/*
 * Maps invalidated table ids back to observed table names and signals a channel when any observed
 * table changed. Ids and names are parallel arrays, checked at construction to have equal length.
 * A single-table observer reuses a precomputed one-name set instead of building a new one on each
 * notification.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class TableObserver {
    public final ClientAdapter invalidator;
    public final int[] tableIds;
    public final String[] tableNames;
    public final Set tableNameSet;

    public TableObserver(ClientAdapter invalidationTracker, int[] ids, String[] strArr) {
        this.invalidator = invalidationTracker;
        this.tableIds = ids;
        this.tableNames = strArr;
        // Precomputed so the single-table path in notifyIfInvalidated allocates nothing. It is
        // built before the length check, so mismatched arrays still throw.
        this.tableNameSet = strArr.length != 0 ? CollectionUtil.setOf(strArr[0]) : EmptySetHolder.INSTANCE;
        int length = ids.length;
        int length2 = strArr.length;
        if (length != length2) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public final void notifyIfInvalidated(Set set) {
        Checks.checkNotNullParameter(set, "invalidatedTablesIds");
        int[] iArr = this.tableIds;
        int length = iArr.length;
        Collection collection = EmptySetHolder.INSTANCE;
        if (length != 0) {
            if (length != 1) {
                SetBuilder setBuilder = new SetBuilder();
                int i = 0;
                // The counter i tracks the array position so the matching name comes from the same
                // slot. For example, ids [3, 7] with invalidated {7} collect only tableNames[1].
                for (int i2 : iArr) {
                    int i3 = i + 1;
                    if (set.contains(Integer.valueOf(i2))) {
                        setBuilder.add(this.tableNames[i]);
                    }
                    i = i3;
                }
                collection = CollectionUtil.build(setBuilder);
            } else if (set.contains(Integer.valueOf(iArr[0]))) {
                collection = this.tableNameSet;
            }
        }
        // Only emptiness matters here: the collected names are not sent, only a unit value.
        if (!collection.isEmpty()) {
            ((Task2) this.invalidator.channel).send(UnitValue.INSTANCE);
        }
    }
}
