/*
 * Extends TypeAdapter with a method that writes a payload object through an Encoder.
 */
package unnamed;

public interface Serializer2 extends TypeAdapter {
    void serialize(Encoder encoder, Object payload);
}
