/*
 * Registers serialization helpers for XAesGcm parameters and keys, and maps between PrefixVariant
 * and the output prefix type. The four static helpers are built once at class load, with both
 * readers sharing the type URL bytes computed first. Only the TINK and no-prefix variants convert;
 * anything else throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class TinkOutputPrefixes {
    public static final ParamsWriter legacyKeyManager;
    public static final ParamsReader legacyKeyTemplate;
    public static final KeyWriter rawKeyManager;
    public static final KeyReader rawKeyTemplate;

    static {
        ByteStringWrapper byteStringWrapper = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        legacyKeyManager = new ParamsWriter(XAesGcmParams.class, new ConversionFunction(2));
        legacyKeyTemplate = new ParamsReader(byteStringWrapper, new ConversionFunction(3));
        rawKeyManager = new KeyWriter(XAesGcmKeyImpl.class, new ConversionFunction(4));
        rawKeyTemplate = new KeyReader(byteStringWrapper, new ConversionFunction(5));
    }

    public static PrefixType toOutputPrefixType(PrefixVariant variant) throws GeneralSecurityException {
        if (variant.equals(PrefixVariant.TINK_V14)) {
            return PrefixType.TINK;
        }
        if (variant.equals(PrefixVariant.NO_PREFIX_V14)) {
            return PrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static PrefixVariant fromOutputPrefixType(PrefixType prefixType) throws GeneralSecurityException {
        // Matching is by enum ordinal, so ordinal 1 gives TINK_V14 and ordinal 3 gives
        // NO_PREFIX_V14, while the error message reports the value's getNumber instead.
        int ordinal = prefixType.ordinal();
        if (ordinal == 1) {
            return PrefixVariant.TINK_V14;
        }
        if (ordinal == 3) {
            return PrefixVariant.NO_PREFIX_V14;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
    }
}
