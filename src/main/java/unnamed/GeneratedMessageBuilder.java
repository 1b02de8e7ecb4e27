/*
 * A message builder whose clone returns a builder copy and whose default instance is the one
 * stored by its superclass constructor.
 */
package unnamed;

public final class GeneratedMessageBuilder extends MessageBuilder2 implements MessageLite {

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public GeneratedMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
