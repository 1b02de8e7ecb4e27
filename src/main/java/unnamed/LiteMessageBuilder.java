/*
 * Builder for LiteMessage that clones itself through copyBuilder and reports the inherited default
 * instance.
 */
package unnamed;

public final class LiteMessageBuilder extends MessageBuilder2 implements LiteMessageOrBuilder {
    public LiteMessageBuilder(LiteMessage message) {
        super(message);
    }

    @Override
    public final Object clone() {
        // Returns the result of copyBuilder, so a clone is a separate builder rather than this
        // one.
        return copyBuilder();
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        LiteMessage message = this.defaultInstance;
        return message;
    }
}
