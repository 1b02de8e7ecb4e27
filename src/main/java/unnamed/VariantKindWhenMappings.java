/*
 * Maps variant-kind ordinals to case numbers, 1 for ALL and 2 for CONCRETE, with others left 0.
 * Each store is guarded separately so that a missing constant at runtime does not stop the rest.
 */
package unnamed;

import cloud.mindbox.mobile_sdk.inapp.domain.models.ABTest;

public abstract class VariantKindWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ABTest.Variant.VariantKind.values().length];
        try {
            mapping[ABTest.Variant.VariantKind.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ABTest.Variant.VariantKind.CONCRETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
