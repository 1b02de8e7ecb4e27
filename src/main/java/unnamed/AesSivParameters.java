/*
 * Holds AES-SIV key parameters as an immutable pair of key size in bytes and output-prefix
 * variant, with equality and hashing over both fields. newBuilder hands out a MultiHandler preset
 * with a null primary and the NO_PREFIX variant.
 */
package unnamed;

import java.util.Objects;

public final class AesSivParameters extends KeyParameters {
    public final int keySizeBytes;
    public final KeyVariant variant;

    public static MultiHandler newBuilder() {
        MultiHandler builder = new MultiHandler(1);
        builder.primary = null;
        builder.secondary = KeyVariant.NO_PREFIX;
        return builder;
    }

    public AesSivParameters(int keySize, KeyVariant variant) {
        this.keySizeBytes = keySize;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Only NO_PREFIX parameters are free of an ID requirement; every other variant reports
        // true.
        return this.variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AesSivParameters)) {
            return false;
        }
        AesSivParameters p = (AesSivParameters) o;
        return p.keySizeBytes == this.keySizeBytes && p.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(AesSivParameters.class, Integer.valueOf(this.keySizeBytes), this.variant);
    }

    @Override
    public final String toString() {
        StringBuilder bobStringBuilderAppend = new StringBuilder("AesSiv Parameters (variant: ").append(this.variant).append(", ");
        return Str.concat(bobStringBuilderAppend, this.keySizeBytes, "-byte key)");
    }
}
