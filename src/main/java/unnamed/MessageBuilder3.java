/*
 * Builder for a GeneratedMessageLite. clone delegates to cloneBuilder, and
 * getDefaultInstanceForType returns the inherited defaultInstance field.
 */
package unnamed;

public final class MessageBuilder3 extends MessageBuilder2 implements RecordOrBuilder {
    public MessageBuilder3(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return (GeneratedMessageLite) defaultInstance;
    }
}
