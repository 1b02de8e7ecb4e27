/*
 * Serializer contract that also exposes serializers for its child elements and for its type
 * parameters.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public interface SerializerWithChildren extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
