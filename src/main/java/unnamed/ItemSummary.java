/*
 * Mutable record of a name, a type and an item list compared by value: equals and hashCode both
 * use all three fields and tolerate nulls through java.util.Objects.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ItemSummary {
    public List items;
    public String name;
    public String type;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ItemSummary) {
            ItemSummary other = (ItemSummary) obj;
            return Objects.equals(this.name, other.name) && Objects.equals(this.type, other.type) && Objects.equals(this.items, other.items);
        }
        return false;
    }

    public int hashCode() {
        // Changing any field after the object is placed in a hash set or map changes its hash, and
        // the entry can no longer be found.
        return Objects.hash(new Object[]{this.name, this.type, this.items});
    }
}
