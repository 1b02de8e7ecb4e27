/*
 * Returns the shared ValueSerializer instance as this type's serializer.
 */
package unnamed;

public final class SerializerCompanion {
    public final Serializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
