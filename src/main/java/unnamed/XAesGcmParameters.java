/*
 * Immutable parameters for X-AES-GCM keys, made of a variant and a salt size. create is the method
 * that enforces the 8 to 12 byte salt range. Equality and hashing use both fields, and hashing
 * also mixes in the class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Objects;

public final class XAesGcmParameters extends ByteStringValue {
    public final KeyUriValue variant;
    public final int saltSizeBytes;

    public XAesGcmParameters(int saltSize, KeyUriValue variant) {
        this.variant = variant;
        this.saltSizeBytes = saltSize;
    }

    public static XAesGcmParameters create(int saltSize, KeyUriValue variant) throws GeneralSecurityException {
        if (saltSize < 8 || saltSize > 12) {
            throw new GeneralSecurityException("Salt size must be between 8 and 12 bytes");
        }
        return new XAesGcmParameters(saltSize, variant);
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant other than NO_PREFIX_V14 needs a key id.
        return this.variant != KeyUriValue.NO_PREFIX_V14;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof XAesGcmParameters)) {
            return false;
        }
        XAesGcmParameters other = (XAesGcmParameters) obj;
        // Variants are compared with ==, and salt sizes by value.
        return other.variant == this.variant && other.saltSizeBytes == this.saltSizeBytes;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(XAesGcmParameters.class, this.variant, Integer.valueOf(this.saltSizeBytes));
    }

    @Override
    public final String toString() {
        return TextJoiner.appendAndClose(new StringBuilder("X-AES-GCM Parameters (variant: ").append(this.variant).append("salt_size_bytes: "), this.saltSizeBytes, ")");
    }
}
