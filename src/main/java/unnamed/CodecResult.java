/*
 * Immutable result carrying source parameters, metadata, a codec byte string and a boxed count
 * that may be null, with three of them exposed through the KeyResultBase getters.
 */
package unnamed;

public final class CodecResult extends KeyResultBase {
    public final SourceParameters source;
    public final ParameterSet metadata;
    public final ByteStringWrapper codec;
    public final Integer count;

    public CodecResult(SourceParameters source, ParameterSet metadata, ByteStringWrapper codec, Integer count) {
        this.source = source;
        this.metadata = metadata;
        this.codec = codec;
        this.count = count;
    }

    @Override // unnamed.KeyResultBase
    public final ByteStringWrapper getCodec() {
        return this.codec;
    }

    @Override // unnamed.KeyResultBase
    public final Integer getCount() {
        return this.count;
    }

    /**
     * Declared to return KeyParameters; the SourceParameters field is returned as is.
     */
    @Override // unnamed.KeyResultBase
    public final KeyParameters getSource() {
        return this.source;
    }
}
