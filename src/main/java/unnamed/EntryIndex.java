/*
 * Inverts a map of maps: for each outer key it keeps a list of (inner value, inner key) entries
 * sorted by VALUE_ORDER, and the null key holds all of them in one sorted list.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EntryIndex {
    public final HashMap sortedIndex;
    public final Map sourceMap;

    public EntryIndex(Map map) {
        this.sourceMap = map;
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        for (Object obj : map.keySet()) {
            HashMap hashMap2 = new HashMap();
            for (Map.Entry entry : (Iterable<Map.Entry>) ((Map) map.get(obj)).entrySet()) {
                // Entries are keyed by value, so when inner keys share a value, only the pair
                // iterated last survives.
                hashMap2.put(entry.getValue(), new AbstractMap.SimpleImmutableEntry(entry.getValue(), entry.getKey()));
            }
            ArrayList arrayList2 = new ArrayList(hashMap2.values());
            Collections.sort(arrayList2, EntryComparators.VALUE_ORDER);
            hashMap.put(obj, arrayList2);
            arrayList.addAll(arrayList2);
            // The same combined list is stored on every pass and sorted once after the loop; an
            // empty source map adds no null key.
            hashMap.put(null, arrayList);
        }
        Collections.sort(arrayList, EntryComparators.VALUE_ORDER);
        this.sortedIndex = hashMap;
    }
}
