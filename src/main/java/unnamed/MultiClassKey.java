/*
 * Mutable key of three Class values in which the third may be null; equality and hash cover all
 * three, while toString shows only the first two.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClassKey {
    /**
     * first and second must be non-null before equals or hashCode is called, and the no-argument
     * constructor leaves them null; changing any field while the key sits in a hash map breaks
     * lookup.
     */
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey other = (MultiClassKey) obj;
        if (!this.first.equals(other.first) || !this.second.equals(other.second)) {
            return false;
        }
        return Intrinsics.areEqual(this.third, other.third);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines as (first * 31 + second) * 31 + third, where a null third counts as 0.
        int hash = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class cls = this.third;
        return hash + (cls != null ? cls.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    public MultiClassKey() {
    }
}
