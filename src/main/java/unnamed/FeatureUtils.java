/*
 * Looks up features by name in two static registries and answers whether any entry with that name
 * is on, either by its own enabled or overridden state or by being available for a given Context.
 * An unknown name is an error rather than false.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class FeatureUtils {
    public static boolean isFeatureEnabled(String name) {
        // Reading this field loads the feature registry before the lookup.
        FeatureFlag registryEntry = FeatureRegistry.DEFAULT_FEATURE;
        Collection unmodifiableSet = Collections.unmodifiableSet(SdkFeature.FEATURES);
        // A set is used because several registry entries may share one name, and entries that are
        // equal collapse into one.
        Set<Feature> matchingFeatures = new HashSet<>();
        for (Feature feature : (Collection<Feature>) unmodifiableSet) {
            if (((SdkFeature) feature).name.equals(name)) {
                matchingFeatures.add(feature);
            }
        }
        // No entry has this name, so it throws instead of returning false and a misspelled name
        // fails loudly.
        if (matchingFeatures.isEmpty()) {
            throw new RuntimeException(StackTraceFormatter.concat("Unknown feature ", name));
        }
        for (Feature feature : matchingFeatures) {
            SdkFeature sdkFeature = (SdkFeature) feature;
            // Any one matching entry that is enabled or overridden is enough to report true.
            if (sdkFeature.isEnabled() || sdkFeature.isOverridden()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasFeature(Context context, String name) {
        // Reading this field loads the feature registry before the lookup.
        FeatureFlag registryEntry = FeatureRegistry.DEFAULT_FEATURE;
        Collection unmodifiableSet = Collections.unmodifiableSet(ContextFeature.FEATURES);
        Set<ContextFeature> matchingFeatures = new HashSet<>();
        for (ContextFeature feature : (Collection<ContextFeature>) unmodifiableSet) {
            if (feature.name.equals(name)) {
                matchingFeatures.add(feature);
            }
        }
        if (matchingFeatures.isEmpty()) {
            throw new RuntimeException(StackTraceFormatter.concat("Unknown feature ", name));
        }
        for (ContextFeature feature : matchingFeatures) {
            // Each matching entry is checked against the caller's Context; the first available one
            // gives true, and false comes only if none is available.
            if (feature.isAvailable(context)) {
                return true;
            }
        }
        return false;
    }
}
