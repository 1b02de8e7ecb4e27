package unnamed;

/**
 * Serializer that also exposes the serializers of its elements and its type parameters.
 */
public interface SerializerWithChildren extends Serializer {
    Serializer[] childSerializers();

    Serializer[] typeParametersSerializers();
}
