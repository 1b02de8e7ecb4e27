/*
 * Serializer for a value with no fields: it writes an empty structure, and on reading accepts only
 * a structure that ends at once, returning the Unit singleton.
 */
package unnamed;

public final class EmptySerializer implements Serializer {
    /**
     * The descriptor is built lazily on first access in publication mode, then shared by all three
     * methods.
     */
    public final Object descriptorLazy = Preconditions.lazy(LazyMode.PUBLICATION, new ContinuationLambda(this, 27));

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        Descriptor descriptor = getDescriptor();
        StructureDecoder beginStructure = decoder.beginStructure(descriptor);
        int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
        // -1 is the end-of-structure index, so any real element index means the input carries data
        // this type cannot hold.
        if (decodeElementIndex != -1) {
            throw new DeserializationException(FipsMode.concat(decodeElementIndex, "Unexpected index "));
        }
        beginStructure.endStructure(descriptor);
        return Unit.INSTANCE;
    }

    @Override
    public final Descriptor getDescriptor() {
        return (Descriptor) ((LazyValue) this.descriptorLazy).getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Checks.checkNotNullParameter(encoder, "encoder");
        // The value is only checked for null and nothing of it is written.
        Checks.checkNotNullParameter(obj, "value");
        StructureEncoder beginStructure = encoder.beginStructure(getDescriptor());
        beginStructure.endStructure(getDescriptor());
    }
}
