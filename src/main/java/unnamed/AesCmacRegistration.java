/*
 * Holds static descriptors for one key type: a switch-based registry, two converters from CmacSpec
 * (to FipsHmacKeyManager and to CmacKey), and a symmetric key-type descriptor built in the static
 * block after VersionedConfig.parser() runs.
 */
package unnamed;

public abstract class AesCmacRegistration {
    public static final KeyTypeDescriptor aesCmacKeyType;
    public static final SwitchParser registry = new SwitchParser(0);
    public static final TypeConverter aesCmacPrimitive = new TypeConverter(CmacSpec.class, FipsHmacKeyManager.class, new ConverterFunction(19));
    public static final TypeConverter aesCmacKeyManager = new TypeConverter(CmacSpec.class, CmacKey.class, new ConverterFunction(20));

    static {
        VersionedConfig.parser();
        aesCmacKeyType = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.AesCmacKey", CmacKey.class, KeyManagementType.SYMMETRIC);
    }
}
