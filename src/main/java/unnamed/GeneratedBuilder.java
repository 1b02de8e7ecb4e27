/*
 * Message builder bound to a message; clone produces a builder copy and the default instance comes
 * from the inherited defaultInstance field.
 */
package unnamed;

public final class GeneratedBuilder extends MessageBuilderBase implements MessageAccessor {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final MessageBase getDefaultInstanceForType() {
        return defaultInstance;
    }

    public GeneratedBuilder(MessageBase message) {
        super(message);
    }
}
