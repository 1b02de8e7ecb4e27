/*
 * Holds a protobuf-lite message with an int version, a byte-string key value and a nested params
 * message, exposed through getters and static setters. A single default instance, created and
 * passed to GeneratedMessageLite in the static block, backs newBuilder, parseFrom and parser,
 * while i serves the generic message code by returning field metadata, new instances, builders,
 * the default instance or the shared parser.
 */
package unnamed;

public final class VersionedConfig extends GeneratedMessageLite {
  public VersionedConfig() {
    keyValue_ = ByteString3.b;
  }
  private static final VersionedConfig DEFAULT_INSTANCE;
  private int bitField0_;
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private ByteString3 keyValue_;
  public static final int PARAMS_FIELD_NUMBER = 3;
  private ParamsMessage params_;

  // Dispatches the generated-message operations selected by the given index.
  @Override
  public final Object i(int method) {
    MessageParser parser;
    // The raw index passes through TextJoinerB.C first; any result without a case, 1 among them,
    // falls through to throw null, which raises NullPointerException.
    int methodToInvoke = TextJoinerB.C(method);
    switch (methodToInvoke) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = new Object[] { "bitField0_", "version_", "keyValue_", "params_", };
        VersionedConfig defaultInstance = DEFAULT_INSTANCE;
        String info = "";
        return new RawMessageInfo(defaultInstance, info, objects);
      }
      case 3:
        return new VersionedConfig();
      case 4:
        return new VersionedConfigBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER: the lock is taken only while it is null,
        // and the second check inside stops two threads from each creating and storing their own
        // parser.
        parser = PARSER;
        if (parser == null) {
          synchronized (VersionedConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultMessageParser();
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw null;
  }
  static {
    // The default instance must exist before any static method runs, since newBuilder, parseFrom,
    // parser and i all read DEFAULT_INSTANCE.
    VersionedConfig defaultInstance = new VersionedConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.v(VersionedConfig.class, defaultInstance);
  }
  public static VersionedConfigBuilder newBuilder() {
    return (VersionedConfigBuilder) DEFAULT_INSTANCE.h();
  }
  public static VersionedConfig parseFrom(ByteString3 data, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
    return (VersionedConfig) GeneratedMessageLite.s(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  private static volatile MessageParser PARSER;

public final ByteString3 getKeyValue() {
    return keyValue_;
}
public final ParamsMessage getParams() {
    ParamsMessage defaultInstance;
    
    // When params_ has never been set, the result of ParamsMessage.z() is returned in its place.
    defaultInstance = params_;
    if (defaultInstance == null) {
        defaultInstance = ParamsMessage.z();
    }
    return defaultInstance;
}
public final int getVersion() {
    return version_;
}
public static MessageParser parser() {
    return DEFAULT_INSTANCE.l();
}
public static void setKeyValue(VersionedConfig config, ByteString2 byteString2) {
    config.keyValue_ = byteString2;
}
public static void setParams(VersionedConfig config, ParamsMessage paramsMessage) {
    config.params_ = paramsMessage;
    // Bit 0 of bitField0_ records that params was set; setKeyValue assigns its field without
    // touching these bits.
    config.bitField0_ |= 1;
}
}
