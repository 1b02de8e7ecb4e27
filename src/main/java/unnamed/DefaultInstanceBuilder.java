/*
 * Builder for a generated lite message; it reports the instance it was built from as its default
 * and clones by copying itself.
 */
package unnamed;

public final class DefaultInstanceBuilder extends MessageBuilder2 implements U00 {
    public DefaultInstanceBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
