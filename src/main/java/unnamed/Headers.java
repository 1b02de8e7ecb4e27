/*
 * Stores headers flat, with a name at an even index and its value right after, so pair i sits in
 * slots 2i and 2i+1. Lookup, iteration, printing and builder copying all walk this one array.
 * Equality and hashing compare it element by element, so order and case matter there even though
 * get ignores case.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Header names and values, stored as alternating entries of a single array.
 */

public final class Headers implements Iterable, MappedMarker {

    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public final String get(String name) {
        NullChecks.checkNotNullParameter(name, "name");
        String[] array = this.namesAndValues;
        // Starts at the last name slot; an empty array gives -2, and the guard below then returns
        // null.
        int i = array.length - 2;
        // Lower bound of the backwards step-by-two scan; the scan stops there without a match.
        int lastIndex = BaseLifecycleLambda.progressionLastElement(i, 0, -2);
        if (lastIndex <= i) {
            // Scan the name slots from the end, so the last matching header wins.
            for (; !StringJoiner.equalsIgnoreCase(name, array[i], true); i -= 2) {
                if (i == lastIndex) {
                    return null;
                }
            }
            // Example: for {"A","1","a","2"}, get("a") matches at index 2 first and returns "2".
            return array[i + 1];
        }
        return null;
    }

    public final String name(int i) {
        return this.namesAndValues[i * 2];
    }

    public final String value(int i) {
        return this.namesAndValues[(i * 2) + 1];
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Headers) && Arrays.equals(this.namesAndValues, ((Headers) obj).namesAndValues);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        int size = size();
        MapEntry[] entries = new MapEntry[size];
        for (int i = 0; i < size; i++) {
            String name = name(i);
            String value = value(i);
            entries[i] = new MapEntry(name, value);
        }
        return DrawableUtils.arrayIterator(entries);
    }

    public final int size() {
        // Integer division means an odd-length array leaves its trailing unpaired name out of the
        // count.
        return this.namesAndValues.length / 2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = name(i);
            String value = value(i);
            sb.append(name);
            sb.append(": ");
            // Values of names judged sensitive are masked in the printout; the names are still
            // shown.
            sb.append(Redaction.isSensitive(name) ? "██" : value);
            sb.append("\n");
        }
        String result = sb.toString();
        NullChecks.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        Util.addAll(builder.namesAndValues, this.namesAndValues);
        return builder;
    }
}
