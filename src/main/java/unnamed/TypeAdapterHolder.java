/*
 * Holds a shared two-element array containing the primary and the secondary default field
 * adapters.
 */
package unnamed;

public abstract class TypeAdapterHolder {
    public static final FieldAdapter[] ADAPTERS = {DefaultAdapters.PRIMARY, DefaultAdapters.SECONDARY};
}
