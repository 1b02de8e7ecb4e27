/*
 * Value holding two lists, a label and a Boolean flag, with equality and hashing defined over all
 * four fields. equals and hashCode treat every field alike, a null matching only null, so equal
 * objects always hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class CompositeValue implements Serializable {
    public final List entries;
    public final Boolean flag;
    public final String label;
    public final List tags;

    /**
     * Parameter order (entries, tags, label, flag) differs from the field order used by equals and
     * hashCode; any argument may be null.
     */
    public CompositeValue(List entries, List tags, String label, Boolean flag) {
        this.entries = entries;
        this.flag = flag;
        this.label = label;
        this.tags = tags;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance never equals an object of another
        // class even when the field values match.
        if (o == null || CompositeValue.class != o.getClass()) {
            return false;
        }
        CompositeValue compositeValue = (CompositeValue) o;
        List list = this.entries;
        if (list != null) {
            if (!list.equals(compositeValue.entries)) {
                return false;
            }
        } else if (compositeValue.entries != null) {
            return false;
        }
        Boolean bool2 = this.flag;
        if (bool2 != null) {
            if (!bool2.equals(compositeValue.flag)) {
                return false;
            }
        } else if (compositeValue.flag != null) {
            return false;
        }
        String str = this.label;
        if (str != null) {
            if (!str.equals(compositeValue.label)) {
                return false;
            }
        } else if (compositeValue.label != null) {
            return false;
        }
        List list2 = this.tags;
        if (list2 != null) {
            return list2.equals(compositeValue.tags);
        }
        return compositeValue.tags == null;
    }

    /**
     * Folds fields as ((h(entries)*31 + h(flag))*31 + h(label))*31 + h(tags), a null field
     * counting as 0, so all-null fields give 0; overflow wraps as plain int arithmetic.
     */
    public final int hashCode() {
        List list = this.entries;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        Boolean bool = this.flag;
        int hashCode2 = (hashCode + (bool != null ? bool.hashCode() : 0)) * 31;
        String str = this.label;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        List list2 = this.tags;
        return hashCode3 + (list2 != null ? list2.hashCode() : 0);
    }
}
