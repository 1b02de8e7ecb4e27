/*
 * Message type holding a version number and name, description and detail strings. One default
 * instance is created when the class loads and is registered with FlagsOwner. dynamicMethod is the
 * single dispatch point that returns, by index, a new instance, a builder, schema info, the
 * default instance, the shared parser or a constant.
 */
package unnamed;

public final class ServiceInfo extends FlagsOwner {
    private static final ServiceInfo DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private int bitField0;
    private int version;
    /**
     * The string fields start non-null, so a new instance's getters return strings rather than
     * null.
     */
    private String name = "";
    private String description = "";
    private String detail = "";

    static {
        // Registration happens once at class load and pairs the class with its default instance.
        ServiceInfo serviceInfo = new ServiceInfo();
        DEFAULT_INSTANCE = serviceInfo;
        FlagsOwner.register(ServiceInfo.class, serviceInfo);
    }

    public static ServiceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.FlagsOwner
    public final Object dynamicMethod(int i) {
        // Here i is 1-based: ordinals[i - 1] maps it to a case number, so i = 1 reads ordinals[0].
        // Any mapped value other than 1 to 7 falls to default and throws
        // UnsupportedOperationException.
        switch (MethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new ServiceInfo();
            case 2:
                // Builders start from DEFAULT_INSTANCE rather than from a fresh object.
                return new ServiceInfoBuilder(DEFAULT_INSTANCE);
            case 3:
                {
                    Object[] objects = {"", "", "", "", ""};
                    ServiceInfo defaultInstance = DEFAULT_INSTANCE;
                    return new MessageSchemaInfo(defaultInstance,
                            "",
                            objects);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // Parser is created lazily once and shared
                    MessageParser2 parser = PARSER;
                    if (parser == null) {
                        MessageParser2 parser1;
                        // The second read under the class lock means that two threads racing here
                        // still create only one InstanceParser. Because PARSER is volatile, later
                        // readers that skip the lock see the stored parser.
                        synchronized (ServiceInfo.class) {
                            parser1 = PARSER;
                            if (parser1 == null) {
                                parser1 = new InstanceParser();
                                PARSER = parser1;
                            }
                        }
                        return parser1;
                    }
                    return parser;
                }
            case 6:
                // Case 6 answers with the constant byte 1 and case 7 with null, and neither reads
                // any field.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }
}
