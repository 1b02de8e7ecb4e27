/*
 * Message type whose behaviour is chosen through one dispatch method keyed by an operation number.
 * That method returns new instances, a builder, schema information, the shared default instance, a
 * lazily created parser, or fixed values. The default instance is built and registered once when
 * the class loads.
 */
package unnamed;

public final class ProtoMessage extends FlagsOwner {
    private int bitField0;
    private String label = "";
    private long expiration;

    @Override
    public final Object dynamicMethod(int i) {
        // The operation number is one-based, hence the minus one before the table lookup.
        switch (MethodSwitchMap.switchMap[i - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new DefaultInstanceBuilder2(ProtoMessage.DEFAULT_INSTANCE);
            case 3:
                Object[] fieldInfo = new Object[]{"", "", ""};
                String info = "";
                return new MessageSchema(ProtoMessage.DEFAULT_INSTANCE, info, fieldInfo);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field lets the unsynchronized first read
                // see a fully built parser, and the lock ensures only one parser is created.
                MessageParser2 localParser = parser;
                if (localParser == null) {
                    synchronized (ProtoMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new DefaultMessageParser();
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Unknown operations throw rather than return a default.
                throw new UnsupportedOperationException();
        }
    }

    private static volatile MessageParser2 parser = null;
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        // Registration makes the default instance reachable through the base class by this class.
        FlagsOwner.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
