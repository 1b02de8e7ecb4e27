/*
 * Immutable holder for a single string name set at construction.
 */
package unnamed;

public final class NamedValue {
    public final String name;

    public NamedValue(String str) {
        this.name = str;
    }
}
