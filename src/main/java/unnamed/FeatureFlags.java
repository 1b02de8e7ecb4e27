/*
 * Immutable holder of three booleans copied from a FeatureFlagsBuilder, with DEFAULT built from a
 * fresh builder; two instances are equal exactly when all three flags match.
 */
package unnamed;

public final class FeatureFlags {
    public static final FeatureFlags DEFAULT = new FeatureFlagsBuilder().build();
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public FeatureFlags(FeatureFlagsBuilder builder) {
        this.firstFlag = builder.firstFlag;
        this.secondFlag = builder.secondFlag;
        this.thirdFlag = builder.thirdFlag;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FeatureFlags.class != obj.getClass()) {
            return false;
        }
        FeatureFlags featureFlags = (FeatureFlags) obj;
        return this.firstFlag == featureFlags.firstFlag && this.secondFlag == featureFlags.secondFlag && this.thirdFlag == featureFlags.thirdFlag;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Packs the flags into bits 2, 1 and 0, so each of the eight combinations hashes to a
        // distinct value from 0 to 7; true, false, true gives 4 + 0 + 1 = 5.
        return ((this.firstFlag ? 1 : 0) << 2) + ((this.secondFlag ? 1 : 0) << 1) + (this.thirdFlag ? 1 : 0);
    }
}
