/*
 * Wraps one Value; the int constructor argument is not stored.
 */
package unnamed;

public final class TypedValueHolder {
    public final Value value;

    public TypedValueHolder(Value value, int i) {
        this.value = value;
    }
}
