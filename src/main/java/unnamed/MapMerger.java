/*
 * Merges the second map's entries into the first and returns the result. Both arguments are cast
 * to ModifiableMap.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static ModifiableMap mergeInto(Object obj, Object obj2) {
        ModifiableMap modifiableMap = (ModifiableMap) obj;
        AbstractMap modifiableMap2 = (ModifiableMap) obj2;
        // An empty source returns the first map as is, even if it is not mutable.
        if (!modifiableMap2.isEmpty()) {
            // A non-mutable target is replaced by its mutableCopy(), and that map receives the
            // entries and is returned.
            if (!modifiableMap.isMutable) {
                modifiableMap = modifiableMap.mutableCopy();
            }
            modifiableMap.checkMutable();
            if (!modifiableMap2.isEmpty()) {
                modifiableMap.putAll(modifiableMap2);
            }
        }
        return modifiableMap;
    }
}
