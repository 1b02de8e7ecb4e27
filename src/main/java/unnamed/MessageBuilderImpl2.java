/*
 * Builder for a LiteMessage whose clone returns copyBuilder() and which reports its stored default
 * instance.
 */
package unnamed;

public final class MessageBuilderImpl2 extends MessageBuilder2 implements DefaultInstanceSource {
    public MessageBuilderImpl2(LiteMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override // java.lang.Object
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
