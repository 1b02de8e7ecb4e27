/*
 * Concrete builder over a GeneratedMessageLite. The default instance is the parent's
 * defaultInstance field, and clone delegates to copyBuilder.
 */
package unnamed;

public final class MessageBuilderImpl extends MessageBuilder2 implements MessageLite {
    public MessageBuilderImpl(GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return (GeneratedMessageLite) this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return super.copyBuilder();
    }
}
