/*
 * Key with no state, so every instance equals every other and all share one hash.
 */
package unnamed;

public final class ZeroFloatKey {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cls = obj.getClass();
        if (ZeroFloatKey.class != cls) {
            return false;
        }
        ZeroFloatKey zeroFloatKey = (ZeroFloatKey) obj;
        // Both operands are the constant zero, so this comparison always yields 0 and any instance
        // of this exact class is equal.
        if (Float.compare(0f, 0f) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits(0f) is 0, so this always returns 16337, which keeps equal instances
        // hashing alike.
        return Float.floatToIntBits(0f) + 16337;
    }
}
