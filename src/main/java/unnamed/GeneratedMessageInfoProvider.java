/*
 * Supplies message schema info for lite message classes. Kind 0 reads the info from the class's
 * default instance through dynamic method 3, and every other kind supports nothing.
 */
package unnamed;

public final class GeneratedMessageInfoProvider implements MessageInfoProvider {
    public static final GeneratedMessageInfoProvider instance = new GeneratedMessageInfoProvider(0);
    public final int kind;

    public GeneratedMessageInfoProvider(int i) {
        this.kind = i;
    }

    @Override
    public final MessageInfoData messageInfoFor(Class cls) {
        switch (this.kind) {
            case 0:
                // Non-message classes are rejected with IllegalArgumentException; any exception
                // from the reflective lookup is wrapped in a RuntimeException naming the class.
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    try {
                        return (MessageInfoData) LiteMessage.defaultInstanceOf(cls.asSubclass(LiteMessage.class)).dynamicMethod(3);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
                    }
                }
                throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0:
                // Uses the same assignability test as messageInfoFor, so a true result here means
                // kind 0 will not reject the class as unsupported.
                return LiteMessage.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
