/*
 * A protobuf-lite-style message with three integer limits that default to 14, 11 and 60. dispatch
 * answers requests by kind: it creates a new instance, a builder, schema info, the shared default
 * instance, or a parser created lazily once.
 */
package unnamed;

public final class ProtoConfig extends FlagsOwner {
    private static volatile MessageParser parser;
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
    private int bitField0;
    private int limitA = 14;
    private int limitB = 11;
    private int limitC = 60;

    static {
        // Registers the default instance with the base class as soon as this class loads.
        FlagsOwner.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i) {
        // The argument is 1-based and remapped through MethodKinds.KINDS before the switch; kinds
        // with no branch throw UnsupportedOperationException.
        switch (MethodKinds.KINDS[i - 1]) {
            case 1:
                return new ProtoConfig();
            case 2:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 3:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            // Double-checked locking on the volatile field means at most one parser is created,
            // and every caller after that sees the same one.
            case 5: {
                MessageParser current = parser;
                if (current == null) {
                    MessageParser created;
                    synchronized (ProtoConfig.class) {
                        created = parser;
                        if (created == null) {
                            created = new DefaultParser();
                            parser = created;
                        }
                    }
                    return created;
                }
                return current;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
