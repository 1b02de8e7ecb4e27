/*
 * Holds an int version (field 1) and an optional ParamsMessage2 (field 3), with bit 1 of
 * bitField0_ recording that params was set. A single default instance, built in the static block,
 * backs newBuilder, parseFrom and the dispatch in i.
 */
package unnamed;

public final class ConfigMessage extends UF {
    private static final ConfigMessage DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 3;
    /**
     * Volatile so the double-checked creation in i publishes one parser to every thread; null
     * until first requested.
     */
    private static volatile S80 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private ParamsMessage2 params_;
    private int version_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        UF.v(ConfigMessage.class, configMessage);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.h();
    }

    public static ConfigMessage parseFrom(de data, Zy extensionRegistry) throws ZP {
        return (ConfigMessage) UF.s(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setParams(ConfigMessage configMessage, ParamsMessage2 paramsMessage2) {
        // The getClass call makes a null message fail before any field is written.
        configMessage.getClass();
        configMessage.params_ = paramsMessage2;
        configMessage.bitField0_ |= 1;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object i(int i) {
        // The ordinal picks the result: 0 the byte 1, 2 the field-name table, 3 a new message, 4 a
        // builder, 5 the default instance, 6 the shared parser; other values throw.
        int iC = StackTraceFormatter.ordinal(i);
        if (iC == 0) {
            return (byte) 1;
        }
        if (iC != 2) {
            if (iC == 3) {
                return new ConfigMessage();
            }
            if (iC == 4) {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            if (iC == 5) {
                return DEFAULT_INSTANCE;
            }
            if (iC != 6) {
                throw null;
            }
            S80 messageParser = PARSER;
            if (messageParser == null) {
                synchronized (ConfigMessage.class) {
                    // Re-read under the lock so two racing threads create only one OF.
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new OF();
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        return new Qd0(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_"});
    }

    public final ParamsMessage2 getParams() {
        ParamsMessage2 paramsMessage2 = this.params_;
        // An unset params reads as the ParamsMessage2 default instance, never null.
        return paramsMessage2 == null ? ParamsMessage2.getDefaultInstance() : paramsMessage2;
    }
}
