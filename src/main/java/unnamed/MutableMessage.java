/*
 * A message builder: clone returns a builder copy, and the default instance comes from the base
 * builder's stored field.
 */
package unnamed;

public final class MutableMessage extends MessageBuilder2 implements DefaultInstanceProvider {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public MutableMessage(LiteMessage liteMessage) {
        super(liteMessage);
    }
}
