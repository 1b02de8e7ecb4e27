package unnamed;

/**
 * Adds nothing to MessageBuilderBase beyond a constructor taking a ProtoMessage.
 */
public final class MessageBuilder extends MessageBuilderBase {
    public MessageBuilder(ProtoMessage message) {
        super(message);
    }
}
