/*
 * Concrete builder over MessageBuilder2 for UF messages: clone returns copyBuilder's result, and
 * the default instance is the stored defaultInstance cast to UF.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilder2 implements U00 {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final UF getDefaultInstanceForType() {
        return (UF) this.defaultInstance;
    }

    public MessageBuilder(UF message) {
        super(message);
    }

    public MessageBuilder(ProtoMessage message) {
        super(message);
    }
}
